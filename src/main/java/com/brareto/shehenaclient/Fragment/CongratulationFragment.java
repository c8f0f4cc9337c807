/*
 * Congratulation screen with two ways out: Rate opens a new AddRateFragment and Back opens a new
 * HomeFragment. Each one replaces the content container and is added to the back stack, so the
 * back key returns here. The title is null and init does nothing, so the screen keeps no state of
 * its own.
 */
package com.brareto.shehenaclient.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

public class CongratulationFragment extends BaseFragment {


    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.btn_rate)
    Button btn_rate;

    @Override
    protected void init(View view) {

    }

    @Override
    protected String SetTitle() {
        return null;

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_congratulation;

    }

    @Override
    public void onClick(View v) {

    }


    @OnClick(R.id.btn_rate)
    void Rate(){
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(AddRateFragment.class.getName()).replace(R.id.content,new AddRateFragment()).commit();
    }

    @OnClick(R.id.tv_back)
    void Back(){
    getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(HomeFragment.class.getName()).replace(R.id.content,new HomeFragment()).commit();
}
}
