/*
 * Exercises the address manager, add and modify screens against the server reached through
 * AppRunner. Addresses are made through the UI or posted straight to the server API, and three
 * things are compared: the manager's list, the server's stored list and the default address held
 * by MyApplication. Each test logs in a new user, so the list starts empty. Results of the add and
 * modify screens are passed back to the manager with receiveResult, because Robolectric does not
 * return them by itself. @After closes every screen so the next test starts clean.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Returns the server's raw answer for the user's addresses, so checks see what is stored and
     * not only what is shown.
     */
    private static String addresses() {
        return AppRunner.post("/shop_pc/address_checkUsersAddress.action", "user_id", MyApplication.userId);
    }

    private static AddressManagerActivity_ manager(int count) {
        AddressManagerActivity_ manager = AppRunner.start(AddressManagerActivity_.class, null);
        // For a count of 0 the list is already empty before loading, so the loading dialog being
        // closed is what shows the load has ended.
        assertTrue(AppRunner.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && manager.addresses.size() == count));
        return manager;
    }

    /** Opens the add screen, picks the first region on the wheels and fills the form. */
    private static AddAddressActivity_ addScreen(AddressManagerActivity_ manager, String consignee, String mobile) {
        manager.findViewById(R.id.layout_add).performClick();
        AddAddressActivity_ add = AppRunner.next(manager, AddAddressActivity_.class);
        add.findViewById(R.id.layout_region).performClick();
        // The region picker opens as a dialog; its wheels are left where they start, so the first
        // region on each wheel is chosen.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(2131558837).performClick();
        ((EditText) add.findViewById(R.id.input_consignee)).setText(consignee);
        ((EditText) add.findViewById(R.id.input_mobile)).setText(mobile);
        ((EditText) add.findViewById(R.id.input_detail_address)).setText("幸福路8号");
        return add;
    }

    /**
     * Waits for the row at that position to be bound before returning its view holder, because
     * rows bind only after the data arrives.
     */
    private static RecyclerView.ViewHolder row(AddressManagerActivity_ manager, int position) {
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.recyclerview);
        AppRunner.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void addEditSetDefaultAndDeleteAddress() {
        AppRunner.login(AppRunner.register("137"));
        AddressManagerActivity_ manager = manager(0);
        AddAddressActivity_ add = addScreen(manager, "张三", "13912345678");
        String region = ((TextView) add.findViewById(R.id.text_region)).getText().toString();
        // Three dash-separated parts show that every wheel gave a value. The same text must then
        // prefix the detail address in the list row.
        assertEquals(3, region.split("-").length);
        add.findViewById(R.id.button_save).performClick();
        assertTrue(AppRunner.waitFor(add::isFinishing));
        // Hands the add screen's result code and intent to the manager as if the add screen had
        // returned normally.
        shadowOf(manager).receiveResult(new Intent(manager, AddAddressActivity_.class), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(addresses().contains("张三"));
        // The list row joins consignee and mobile with a full-width comma.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(manager).contains("张三，13912345678")));
        assertTrue(AppRunner.screen(manager).contains(region + "-幸福路8号"));

        // edit: the row menu's first item opens the editor
        row(manager, 0).itemView.performClick();
        // A row click opens a menu dialog whose item 0 edits the address; item 1, used below,
        // deletes it.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ModifyAddressActivity_ modify = AppRunner.next(manager, ModifyAddressActivity_.class);
        assertEquals("张三", ((EditText) modify.findViewById(R.id.consignee)).getText().toString());
        ((EditText) modify.findViewById(R.id.consignee)).setText("李四");
        modify.findViewById(R.id.save_button).performClick();
        assertTrue(AppRunner.waitFor(modify::isFinishing));
        shadowOf(manager).receiveResult(new Intent(manager, ModifyAddressActivity_.class), shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertTrue(addresses().contains("李四"));
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(manager).contains("李四，13912345678")));

        // a second address, then make it the default
        add = addScreen(manager, "王五", "13800001111");
        add.findViewById(R.id.button_save).performClick();
        // add is reassigned, so a final copy is needed for the method reference; setting does the
        // same for modify.
        AddAddressActivity_ added = add;
        assertTrue(AppRunner.waitFor(added::isFinishing));
        shadowOf(manager).receiveResult(new Intent(manager, AddAddressActivity_.class), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        row(manager, 1).itemView.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        modify = AppRunner.next(manager, ModifyAddressActivity_.class);
        // Tapping default_layout alone makes this address the default and finishes the screen. The
        // check reads the default from MyApplication's user bean, not from the list.
        modify.findViewById(R.id.default_layout).performClick();
        ModifyAddressActivity_ setting = modify;
        assertTrue(AppRunner.waitFor(setting::isFinishing));
        assertEquals("王五", MyApplication.getInstance().userBean.address.consignee);

        // delete the first one
        row(manager, 0).itemView.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(AppRunner.waitFor(() -> manager.addresses.size() == 1));
        assertFalse(addresses().contains("李四"));
        assertTrue(addresses().contains("王五"));
    }

    @Test
    public void addRefusesEmptyConsigneeBadPhoneAndATwelfthAddress() {
        AppRunner.login(AppRunner.register("137"));
        AddressManagerActivity_ manager = manager(0);
        // An empty consignee must put an error on its field. A five-digit mobile is then tried
        // with a valid name and must also set a field error.
        AddAddressActivity_ add = addScreen(manager, "", "13912345678");
        add.findViewById(R.id.button_save).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.input_consignee)).getError());
        ((EditText) add.findViewById(R.id.input_consignee)).setText("张三");
        ((EditText) add.findViewById(R.id.input_mobile)).setText("12345");
        add.findViewById(R.id.button_save).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.input_mobile)).getError());
        // Neither attempt may finish the screen or store the address on the server.
        assertFalse(add.isFinishing());
        assertFalse(addresses().contains("张三"));

        // Posts twelve addresses directly; with twelve stored, the add button must be refused with
        // the limit toast and start no screen.
        for (int i = 0; i < 12; i++) {
            AppRunner.post("/shop_pc/address_addDistribution.action", "user_id", MyApplication.userId, "consignee", "c" + i, "tel", "13912345678",
                    "province_id", "2", "city_id", "52", "region_id", "500", "address", "x");
        }
        AddressManagerActivity_ full = manager(12);
        full.findViewById(R.id.layout_add).performClick();
        assertEquals("地址个数超出限制", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    @Test
    public void retryShowsTheAddressesAndAnAnswerWithoutListKeepsThem() {
        AppRunner.login(AppRunner.register("137"));
        AddressManagerActivity_ manager = manager(0);
        AppRunner.post("/shop_pc/address_addDistribution.action", "user_id", MyApplication.userId, "consignee", "赵六", "tel", "13912345678",
                "province_id", "2", "city_id", "52", "region_id", "500", "address", "x");
        // The address is posted behind the screen's back, so only the retry reload can bring the
        // count to 1.
        manager.findViewById(R.id.retry_button).performClick();
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.recyclerview);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1));

        // Replaces the shared response text with a body that has retcode 0 and no list, then
        // delivers the get_address event straight to the handler.
        ResponseHolder.body.setLength(0);
        ResponseHolder.body.append("{\"retcode\":\"0\"}");
        EventHolder.addressEvent.action = "get_address";
        manager.onEventMainThread(EventHolder.addressEvent);
        // An answer without a list must give the data-error toast and keep the one address already
        // shown instead of clearing the list.
        assertEquals("数据异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @After
    public void closeScreens() {
        AppRunner.closeAll();
    }
}
