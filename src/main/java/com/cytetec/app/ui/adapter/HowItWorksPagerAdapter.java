/*
 * Supplies a ViewPager with four tutorial pages, one layout per page in a fixed order.
 * instantiateItem inflates the page, adds it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.cytetec.app.R;

public class HowItWorksPagerAdapter extends PagerAdapter {
    private final Integer[] resources;
    private Context context;
    private LayoutInflater layoutInflater;


    public HowItWorksPagerAdapter(boolean end, Context context) {
        this.context = context;
        // The array order is the page order, and its length sets getCount to four.
        resources = new Integer[]{R.layout.how_it_works_1,R.layout.how_it_works_2,R.layout.how_it_works_3,R.layout.how_it_works_4};
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return resources.length;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because PagerAdapter expects instantiateItem to add the view
        // to the container itself, which happens just below.
        View view = layoutInflater.inflate(resources[position], container,false);
        ButterKnife.bind(this, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
