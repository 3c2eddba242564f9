/*
 * Opens MultiImageSelectorActivity to pick refund photos: camera shown, text hidden, at most five
 * images. It preselects ReFundActivity's static imagePaths when that list has entries.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Intent;
import android.view.View;

import me.nereo.imagechoose.MultiImageSelectorActivity;

class PickImageClickListener implements View.OnClickListener {
    final ReFundActivity host;

    PickImageClickListener(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        intent.putExtra("show_text", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 5);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if (ReFundActivity.imagePaths != null && ReFundActivity.imagePaths.size() > 0) {
            intent.putExtra("default_list", ReFundActivity.imagePaths);
        }
        // Android delivers the picker's result to the host activity's onActivityResult with
        // request code 2, which tells this pick apart from other requests.
        host.startActivityForResult(intent, 2);
    }
}
