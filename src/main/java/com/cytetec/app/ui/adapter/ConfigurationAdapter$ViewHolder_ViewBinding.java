/*
 * Links a ConfigurationAdapter.ViewHolder to the card, title text and overflow icon in its row
 * layout, and clears those links on unbind.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ConfigurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfigurationAdapter.ViewHolder target;

  public ConfigurationAdapter$ViewHolder_ViewBinding(ConfigurationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout and the holder fields must match.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvFieldTitle, "field 'title'", TextView.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.iv_configuration_overflow_menu, "field 'overflow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfigurationAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.title = null;
    target.overflow = null;
  }
}
