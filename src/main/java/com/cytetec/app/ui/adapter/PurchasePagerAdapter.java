/*
 * Feeds a ViewPager with purchase pages, one for each entry in the given list, and each entry is
 * loaded with Glide into that page's header image. The header, description and detail texts come
 * from string arrays, and the type icon comes from a drawable array, all indexed by page position.
 * There are two sets of arrays. The constructor loads the normal set, and the offer set adds an
 * extra leading page. getCount switches to the offer set once the list is longer than the normal
 * description array.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytetec.app.R;

import java.util.List;

public class PurchasePagerAdapter extends PagerAdapter {

    LayoutInflater mLayoutInflater;

    /**
     * One header image source per page; its size is the page count.
     */
    private final List<String> mResources;
    private String[] mResourcesHeader;
    private String[] mResourcesPurchaseDescription;
    private String[] mResourcesPurchaseDescriptionDetails;
    private boolean offerEnabled;
    /**
     * Type icons line up with the text arrays by position. In the offer set the first icon is a
     * transparent drawable, so the leading offer page shows no visible type icon.
     */
    int[] mResourcesPurchaseType;

    Context mContext;

    public PurchasePagerAdapter(Context context, List<String> list) {
        mContext = context;
        mResources = list;
        String service = Context.LAYOUT_INFLATER_SERVICE;
        mLayoutInflater = (LayoutInflater) context.getSystemService(service);
        normalPurchasePrices(context);
    }

    /**
     * Loads the normal set, which has six type icons. The string arrays need at least as many
     * entries as there are pages, or indexing in instantiateItem fails.
     */
    private void normalPurchasePrices(Context context) {
        mResourcesHeader = context.getResources().getStringArray(R.array.purchase_array_header);
        mResourcesPurchaseDescription = context.getResources().getStringArray(
                R.array.purchase_array_description);
        mResourcesPurchaseDescriptionDetails = context
                .getResources()
                .getStringArray(R.array.purchase_array_description_details);
        mResourcesPurchaseType = new int[]{R.drawable.purchase_sync,
                R.drawable.seating, R.drawable.purchase_behavior,
                R.drawable.purchase_attendance, R.drawable.purchase_gradebook, R.drawable.web};
    }

    /**
     * Loads the offer set, which has one more leading entry, so each regular page sits one index
     * later than in the normal set.
     */
    private void offerPurchasePrices(Context context) {
        mResourcesHeader = context.getResources().getStringArray(R.array.purchase_array_header_offer);
        mResourcesPurchaseDescription = context.getResources().getStringArray(
                R.array.purchase_array_description_offer);
        mResourcesPurchaseDescriptionDetails = context
                .getResources()
                .getStringArray(R.array.purchase_array_description_details_offer);
        mResourcesPurchaseType = new int[]{R.drawable.transparent_drawable, R.drawable.purchase_sync, R.drawable.seating,
                R.drawable.purchase_behavior,
                R.drawable.purchase_attendance, R.drawable.purchase_gradebook, R.drawable.web};
    }

    @Override
    public int getCount() {
        // The switch happens inside getCount, so the arrays depend on getCount running before
        // instantiateItem. For example, if the normal description array has N entries and the list
        // has N + 1, the offer arrays are loaded and offerEnabled stays true for the rest of the
        // adapter's life.
        if (mResources.size() > mResourcesPurchaseDescription.length) {
            offerEnabled = true;
            offerPurchasePrices(mContext);
        }
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page object is the LinearLayout root that instantiateItem inflated and returned.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_purchase_item, container,
                false);
        ButterKnife.bind(this,itemView);

        ImageView imgViewHeader = (ImageView) itemView
                .findViewById(R.id.pager_purchase_img_view_item_header);
        ImageView imgViewType = (ImageView) itemView
                .findViewById(R.id.pager_purchase_img_view_item_type);
        TextView txtViewHeader = (TextView) itemView
                .findViewById(R.id.pager_purchase_txt_view_header);
        TextView txtViewDescription = (TextView) itemView
                .findViewById(R.id.pager_purchase_txt_view_description);
        TextView txtViewDescriptionDetails = (TextView) itemView
                .findViewById(R.id.pager_purchase_txt_view_description_details);

        imgViewType.setImageResource(mResourcesPurchaseType[position]);
        txtViewDescription.setText(mResourcesPurchaseDescription[position]);
        txtViewDescriptionDetails
                .setText(mResourcesPurchaseDescriptionDetails[position]);
        // The fifth page gets explicit 18dp and 14dp text sizes. getDimension already returns
        // pixels, which is why COMPLEX_UNIT_PX is used.
        if (position == 4) {
            txtViewDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dimens_18dp));
            txtViewDescriptionDetails.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dimens_14dp));
        }
        txtViewHeader
                .setText(mResourcesHeader[position]);
        // check for offer
        if (position == 0 && offerEnabled) {
            // Only the first page in offer mode resizes its header image to the offer height and
            // popup width, before Glide loads into it.
            ViewGroup.LayoutParams params = imgViewHeader.getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.purchase_offer_height);
            params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.popup_width);
            imgViewHeader.setLayoutParams(params);
        }

        Glide.with(mContext).load(mResources.get(position)).into(imgViewHeader);
        // ViewPager expects instantiateItem to attach the page to the container and destroyItem to
        // remove it again.
        container.addView(itemView);
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((LinearLayout) object);
    }
}
