/*
 * Shows a single tappable area after a rating is done. A tap replaces the content container with a
 * new HomeFragment.
 */
package com.brareto.shehenaclient.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

public class RateDoneFragment extends BaseFragment {

    @BindView(R.id.rl_rate)
    RelativeLayout rl_rate;

    @Override
    protected int getViewId() {
        return R.layout.fragment_rate_done;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.about_app);
    }

    @Override
    protected void init(View view) {

    }

    @Override
    public void onClick(View view) {

    }
    /**
     * The transaction goes onto the back stack, so pressing back returns to this screen.
     */
    @OnClick(R.id.rl_rate) void Rate(){
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(HomeFragment.class.getName()).replace(R.id.content,new HomeFragment()).commit();
    }
}
