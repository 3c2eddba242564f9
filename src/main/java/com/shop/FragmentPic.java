/*
 * Shows one welcome image chosen by the string argument "index". "0" and "1" pick the first two
 * images, and any other value, including a missing argument, picks the third. Arguments are read
 * in onCreate, which runs before onCreateView, so the image choice sees them.
 */
package com.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;

public class FragmentPic extends Fragment {
    private ImageView imageView;

    private String firstParam;
    private String secondParam;
    private String index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
            index = getArguments().getString("index");
            LogUtils.d("index " +index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic, container, false);
        imageView = (ImageView) view.findViewById(R.id.iv_pic);
        // Calling equals on the constant keeps a null index from throwing, and null falls through
        // to the last branch.
        if("0".equals(index)){
            imageView.setBackgroundResource(R.drawable.ic_welcome_1);
        }else if("1".equals(index)){
            imageView.setBackgroundResource(R.drawable.ic_welcome_2);
        }else{
            imageView.setBackgroundResource(R.drawable.ic_welcome_3);
        }
        return view;
    }

}
