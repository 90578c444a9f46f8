/*
 * Shows one image at full width in a WebView. If the launching intent carries a non-empty
 * user-entity-id, the user is loaded from the chat SDK's database and their avatar URL is shown.
 * When that user or avatar is missing, the activity shows a toast and closes. Otherwise the
 * imageUrl extra is shown. The activity subscribes itself as the completion observer for the user
 * lookup.
 */
package com.cytetec.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.ui.utils.ToastHelper;
import sdk.guru.common.RX;

public class ImagePreview extends BaseActivity implements CompletableObserver {
    @BindView(R.id.progressBar4)
    ProgressBar progressBar;
    @BindView(R.id.webView1)
    WebView webView;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        ButterKnife.bind(this);
        // The progress bar is hidden from the start, and nothing in this class shows it again.
        progressBar.setVisibility(View.GONE);
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String userEntityId = getIntent().getStringExtra("user-entity-id");
        if (userEntityId != null && !userEntityId.isEmpty()) {
            // The lookup runs asynchronously, and its result is handled on the main thread, where
            // WebView calls must happen. ignoreElement then drops the user value after doOnSuccess
            // has used it, so the chain can be observed by this activity as a CompletableObserver.
            ChatSDK.db().fetchUserWithEntityIDAsync(userEntityId).observeOn(RX.main()).doOnSuccess(user -> {
                if (user != null && user.getAvatarURL() != null) {
                    showImage(user.getAvatarURL());
                } else {
                    ToastHelper.show(this, R.string.user_entity_id_not_set);
                    finish();
                }
            })
            .ignoreElement()
            .subscribe(this);
        } else {
            showImage(imageUrl);
        }
    }

    /**
     * Wraps the URL in a small HTML page: a table cell sized to the full viewport centers the
     * image vertically, while the img fills the width.
     */
    void showImage(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // escape the url so it cannot break out of the src attribute
        String safeUrl = url == null ? null : TextUtils.htmlEncode(url);
        webView.loadDataWithBaseURL("fake", "<style>\n"+
                "html, body, table { height:100%; width: 100%; margin: 0; padding: 0; border: 0;}"+
                "td {vertical-align: middle;text-align: center;}"+
                "</style>"
                + "<table id=\"wrapper\"><tr>"
                + "    <td><img width=\"100%\" src=\"" + safeUrl + "\"/></td>"
                + "  </tr></table>", "text/html; charset=UTF-8", "UTF-8", "");
    }

    /**
     * The observer callbacks are empty; the chain's work is done in doOnSuccess.
     */
    @Override
    public void onSubscribe (Disposable d) {

    }

    @Override
    public void onComplete () {

    }

    @Override
    public void onError (Throwable e) {

    }
}
