/*
 * Shows a purchase offer as a dialog: a ViewPager slideshow of images fetched through UserParse, a
 * row of page indicators, and monthly and yearly price buttons. Two SharedPreferences flags decide
 * which prices are shown, whether the seventh indicator appears, whether the first fetched image
 * is dropped, and which product id a click sends. The flags are read again at each of these uses.
 * onCreateView builds the adapter over the empty imagesList and starts the fetch, and
 * onListOfImageReturned later refills that same list. Page changes update currentPosition and the
 * indicators. Clicks hand a product id to the host activity through IPurchaseType and close the
 * dialog.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.PurchasePagerAdapter;
import com.cytetec.app.ui.listener.IPurchaseImgListView;
import com.cytetec.app.ui.listener.IPurchaseType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseDialog extends DialogFragment implements IPurchaseImgListView {

    @BindView(R.id.fragment_dialog_purchase_viewpager)
    ViewPager pager;

    @BindView(R.id.indicator_1)
    ImageView indicator1;
    @BindView(R.id.indicator_2)
    ImageView indicator2;
    @BindView(R.id.indicator_3)
    ImageView indicator3;
    @BindView(R.id.indicator_4)
    ImageView indicator4;
    @BindView(R.id.indicator_5)
    ImageView indicator5;
    @BindView(R.id.indicator_6)
    ImageView indicator6;
    @BindView(R.id.indicator_7)
    ImageView indicator7;

    @BindView(R.id.fragment_dialog_purchase_txt_view_monthly)
    TextView fragmentDialogTxtViewMonthly;

    @BindView(R.id.fragment_dialog_purchase_txt_view_yearly)
    TextView fragmentDialogTxtViewYealy;

    private IPurchaseType iPurchaseType;

    /**
     * Created once in onCreateView and handed to PurchasePagerAdapter; onListOfImageReturned
     * refills this same instance rather than creating a new one, then calls notifyDataSetChanged.
     */
    List<String> imagesList;

    PurchasePagerAdapter adapter;

    /**
     * Written by both onPageSelected and the runnable, so an automatic advance continues from
     * whatever page the user last swiped to.
     */
    private int currentPosition;

    private Handler handler;

    /**
     * Pause between automatic page advances: 3 * 1000 = 3000 ms.
     */
    public static final int DELAY_MILLIS = 3 * 1000;

    /**
     * Index i in this list corresponds to pager position i when selectIndicator runs.
     */
    private ArrayList<ImageView> indicatorImagesList;

    @Inject
    protected SharedPreferences preferences;

    /**
     * Moves one page forward and re-posts itself every DELAY_MILLIS, wrapping after the last page:
     * with 4 pages, position 3 goes to 0 and position 1 goes to 2. onPause removes it from the
     * handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() - 1 == currentPosition) {
                currentPosition = 0;
            } else {
                currentPosition++;
            }
            pager.setCurrentItem(currentPosition, true);
            handler.postDelayed(this, DELAY_MILLIS);
        }
    };

    public PurchaseDialog() {
    }

    /**
     * Stored in the arguments under KEY_PURCHASE_MODEL so it survives fragment recreation;
     * onCreateView reads it back from there.
     */
    public static PurchaseDialog newInstance(UserTypeModel userTypeModel) {
        PurchaseDialog dialogFragment = new PurchaseDialog();

        Bundle args = new Bundle();

        args.putParcelable("KEY_PURCHASE_MODEL", userTypeModel);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The inject call right after this line runs when DialogFragment builds the dialog for its
        // layout inflater, which happens before onCreateView reads preferences.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((CyteTecApplication)getActivity().getApplication()).getAppComponent().inject(this);
        // requestFeature must run before the window gets any content, so the title is removed
        // while the dialog is being built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sizing is applied in onResume, once the dialog window exists; getWindow() can still
        // return null, hence the check.
        Window window = getDialog().getWindow();
        if (window != null) {
            if (Utils.isTablet(getContext())) {
                // Tablets get a fixed size from dimension resources instead of a screen fraction.
                window.setLayout(getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                        getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra));
            } else {
                // Phones take 95% of each screen dimension, truncated: a 1080 x 2340 screen gives
                // 1026 x 2223.
                int width = (int) (Utils.getScreenWidth(getActivity()) * 0.95);
                int height = (int) (Utils.getScreenHeight(getActivity()) * 0.95);
                window.setLayout(width, height);
            }
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_purchase, container, false);
        // Fills every @BindView field and wires both price clicks; all view access below depends
        // on it.
        ButterKnife.bind(this, rootView);

        handler = new Handler();
        imagesList = new ArrayList<>();

        UserTypeModel userTypeModel = getArguments().getParcelable("KEY_PURCHASE_MODEL");

        // Indicators 1 to 6 are always tracked; the seventh is added only with the offer, so
        // selectIndicator never changes a hidden dot.
        indicatorImagesList = new ArrayList<>();
        indicatorImagesList.add(indicator1);
        indicatorImagesList.add(indicator2);
        indicatorImagesList.add(indicator3);
        indicatorImagesList.add(indicator4);
        indicatorImagesList.add(indicator5);
        indicatorImagesList.add(indicator6);

        // The yearly price, the seventh indicator and the first-image skip follow
        // AndroidIsOfferEnabled, while the monthly price follows AndroidIsMonthlyOfferEnabled;
        // both default to false when the key is absent.
        boolean offerEnabled = preferences.getBoolean("AndroidIsOfferEnabled", false);
        boolean monthlyOfferEnabled = preferences.getBoolean("AndroidIsMonthlyOfferEnabled", false);

        if (offerEnabled) {
            indicatorImagesList.add(indicator7);
            indicator7.setVisibility(View.VISIBLE);
        } else {
            indicator7.setVisibility(View.GONE);
        }

        // With no model in the arguments, both price views keep their layout text.
        if (userTypeModel != null) {
            if (monthlyOfferEnabled) {
                fragmentDialogTxtViewMonthly.setText(userTypeModel.getMonthlyOfferPrice());
            } else {
                fragmentDialogTxtViewMonthly.setText(userTypeModel.getMonthlyPrice());
            }

            if (offerEnabled) {
                fragmentDialogTxtViewYealy.setText(userTypeModel.getYearlyOfferPrice());
            } else {
                fragmentDialogTxtViewYealy.setText(userTypeModel.getYearlyPrice());
            }
        }

        // The adapter starts over the still-empty list; pages appear once onListOfImageReturned
        // fills it.
        adapter = new PurchasePagerAdapter(getContext(), imagesList);

        pager.setAdapter(adapter);


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        UserParse userParser = new UserParse();

        // Tablets and phones request differently named collections.
        String collectionName = Utils.isTablet(getContext()) ? "PurchaseScreens_tablet" : "PurchaseScreens_phone";

        // The result comes back through onListOfImageReturned, because this dialog is passed as
        // the listener.
        userParser.getListOfPurchaseImages(collectionName, this);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement IPurchaseType; otherwise attaching fails with a
            // ClassCastException.
            iPurchaseType = (IPurchaseType) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ICodeAdded");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the automatic advance while paused; a posted runnable would otherwise keep firing
        // every 3000 ms.
        handler.removeCallbacks(runnable);
    }

    @OnClick(R.id.fragment_dialog_purchase_txt_view_yearly)
    public void onYearlyClicked() {
        // The flag is read again at click time, so the product id matches the yearly price shown
        // unless the preference changed after onCreateView.
        if (preferences.getBoolean("AndroidIsOfferEnabled", false)) {
            iPurchaseType.onPurchaseClicked("p_tk_offer_30");
        } else {
            iPurchaseType.onPurchaseClicked("tk_p_1_y");
        }
        dismiss();
    }

    @OnClick(R.id.fragment_dialog_purchase_txt_view_monthly)
    public void onMonthlyClicked() {
        // Same pattern for monthly, keyed on the monthly offer flag that chose the monthly price
        // text.
        if (preferences.getBoolean("AndroidIsMonthlyOfferEnabled", false)) {
            iPurchaseType.onPurchaseClicked("tk_p_1_m_offer");
        } else {
            iPurchaseType.onPurchaseClicked("tk_p_1_m");
        }
        dismiss();
    }

    @Override
    public void onListOfImageReturned(List<String> list) {
        // Clearing first means a repeated callback replaces the pages instead of appending to
        // them.
        imagesList.clear();

        // Without an active offer the first image is skipped
        if (!preferences.getBoolean("AndroidIsOfferEnabled", false) && !list.isEmpty()) {
            // This removes the entry from the caller's own list; for example, 7 images with the
            // offer off leave 6 pages.
            list.remove(0);
        }

        imagesList.addAll(list);

        adapter.notifyDataSetChanged();

    }

    public void selectIndicator(int position) {
        // Position i gets the active drawable and every other tracked dot the inactive one; a
        // position past the end of the list leaves all dots inactive.
        for (int i = 0; i < indicatorImagesList.size(); i++) {
            ImageView tempImage = indicatorImagesList.get(i);
            if (position != i) {
                tempImage.setImageResource(R.drawable.welcome_indicator_inactive);
            } else {
                tempImage.setImageResource(R.drawable.welcome_indicator_active);
            }
        }
    }

}
