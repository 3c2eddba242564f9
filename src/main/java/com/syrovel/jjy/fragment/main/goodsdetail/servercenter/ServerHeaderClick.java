/*
 * Click handler for the service header. It opens GoodAdvisoryActivity with the fragment's goodsId
 * under EXTRA_GOOD_ID. It reaches the fragment through the ServerHeaderFactory that created it.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Intent;
import android.view.View;

class ServerHeaderClick implements View.OnClickListener {

    final ServerHeaderFactory headerFactory;

    ServerHeaderClick(ServerHeaderFactory serverHeaderFactory) {
        this.headerFactory = serverHeaderFactory;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(headerFactory.fragment.getActivity(), GoodAdvisoryActivity.class);
        intent.putExtra(GoodAdvisoryActivity.EXTRA_GOOD_ID, headerFactory.fragment.goodsId);
        headerFactory.fragment.startActivity(intent);
    }
}
