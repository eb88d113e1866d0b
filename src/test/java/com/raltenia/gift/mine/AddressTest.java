/*
 * Tests the address list and the add/edit address screen, both opened from the mine tab, against
 * the in-process backend. list() sets up each test: it logs in, gives the seeded account a second
 * address, opens the list from the main screen's mine tab and waits for that address to show. The
 * tests then act through swipe menus, confirm dialogs and text-based clicks, and check the
 * account's address list directly. The text-based click finds a visible TextView by its text,
 * scrolls the first shown RecyclerView row by row when nothing matches, and taps the nearest
 * clickable view above the match. A ContentProvider registered under the contacts authority
 * answers the contact pick with one contact and one phone number.
 */
package com.raltenia.gift.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.AddressAddChangeActivity;
import com.raltenia.gift.giftui.activity.AddressListActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Account;
import backend.Address;
import backend.Backend;

/** Addresses from the mine tab: AddressListActivity in user mode and AddressAddChangeActivity. */
public class AddressTest extends MineTest {

    /**
     * Set by list(). The tests read this account's addresses directly to see what the screens
     * changed on the backend.
     */
    private Account tester;

    /** Logs in, gives the account a second address, and opens the list from the mine tab. */
    private AddressListActivity list() {
        LoginSteps.login();
        tester = Backend.store.account("tester");
        // The address is added under Backend.LOCK, the same lock the other test helpers hold while
        // changing the backend store.
        synchronized (Backend.LOCK) {
            Address office = new Address();
            office.id = 12;
            office.toName = "王同事";
            office.toMobile = "13900000003";
            office.toState = "上海";
            office.toCity = "上海";
            office.toArea = "黄浦区";
            office.toAddress = "南京东路2号";
            office.areaCode = "1000047-2-305";
            tester.addresses.add(office);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_mine);
        click(main, R.id.rl_address);
        AddressListActivity list = follow(main, AddressListActivity.class);
        // The list fills from a backend call, so the wait lasts until the added address is shown.
        waitFor(() -> screenText(list).contains("王同事"));
        return list;
    }

    /** Shows the row's swipe menu and taps its button with this text. */
    private static void swipeMenu(AddressListActivity list, int position, String button) {
        SwipeMenuRecyclerView rv = list.findViewById(R.id.swipe_recycle);
        // The menu is opened first so its buttons are shown, because find skips views that are not
        // visible.
        rv.smoothOpenMenu(position);
        click(rv.findViewHolderForAdapterPosition(position).itemView, button);
    }

    /** Clicks the shown view with this text under root, or the list row that holds it (scrolled to). */
    private static void click(View root, String text) {
        View v = find(root, text);
        // The RecyclerView is looked up only when the text is not already on screen.
        RecyclerView rv = v == null ? shownList(root) : null;
        // Each position is scrolled to in turn, with 100 ms of idling so the row is bound and laid
        // out before it is searched.
        for (int i = 0; v == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            v = find(rv, text);
        }
        // The climb stops at a view with a click listener or at a list row (a child of the
        // RecyclerView), so a row's label taps the whole row.
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
        // Work the tap posted to the main looper runs before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView shownList(View view) {
        // Lists that are hidden or not laid out (zero width) are skipped, so only the list on
        // screen is scrolled.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        RecyclerView found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount() && found == null; i++) {
            found = shownList(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /**
     * A depth-first search that returns the first visible TextView whose whole text matches and
     * skips hidden subtrees entirely.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listSetsDefaultAndDeletesFromSwipeMenu() {
        AddressListActivity list = list();
        // The seeded default address is listed before the one list() added.
        assertTrue(screenText(list).indexOf("李收礼") < screenText(list).indexOf("王同事"));

        swipeMenu(list, 1, "设为默认");
        waitToast("设置默认地址成功");
        // Setting a new default clears the old one, so exactly one address is the default.
        assertTrue(tester.addresses.get(1).isDefault);
        assertFalse(tester.addresses.get(0).isDefault);
        // The new default moves to the top of the list.
        waitFor(() -> screenText(list).indexOf("王同事") < screenText(list).indexOf("李收礼"));

        // After the reorder, row 1 holds the old default, so this deletes it, and a dialog asks
        // for confirmation first.
        swipeMenu(list, 1, "删除");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitToast("删除成功");
        assertEquals(1, tester.addresses.size());
        assertEquals("王同事", tester.addresses.get(0).toName);
        waitFor(() -> !screenText(list).contains("李收礼"));
    }

    /** The contacts app's data: one contact with one phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Any phone-number query gets the number with dashes. Every other query gets the
            // single contact, with id 7.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"139-0000-0004"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.PhoneLookup.DISPLAY_NAME});
            contact.addRow(new Object[]{"7", "赵朋友"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addsAddressFromContactAndAreaPicker() {
        AddressListActivity list = list();
        click(list, R.id.tv_add_address_orange);
        AddressAddChangeActivity add = follow(list, AddressAddChangeActivity.class);
        assertTrue(screenText(add).contains("新增收货地址"));

        // The provider and the contacts permission are set up before the tap. Without the
        // permission the screen takes the refusal path tested below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        click(add, R.id.rl_read_contact);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result points at contact 7, and the screen then queries that contact's name and
        // phone through the provider.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("赵朋友", ((EditText) add.findViewById(R.id.et_name)).getText().toString());
        // The screen strips the dashes: "139-0000-0004" becomes "13900000004".
        assertEquals("13900000004", ((EditText) add.findViewById(R.id.et_phone)).getText().toString());

        click(add, R.id.linear_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        View pickerRoot = picker.getWindow().getDecorView();
        // Province, city and district are chosen in order in the picker dialog, and the field
        // shows them joined by spaces.
        click(pickerRoot, "广东");
        click(pickerRoot, "广州");
        click(pickerRoot, "天河区");
        assertEquals("广东 广州 天河区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("体育西路3号");
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);

        List<Address> addresses = tester.addresses;
        Address added = addresses.get(addresses.size() - 1);
        assertEquals("赵朋友", added.toName);
        assertEquals("13900000004", added.toMobile);
        assertEquals("广州", added.toCity);
        assertEquals("体育西路3号", added.toAddress);
        // A newly added address does not become the default.
        assertFalse(added.isDefault);
    }

    @Test
    public void contactsRefusedForGoodAsksForTheSetting() {
        AddressListActivity list = list();
        click(list, R.id.tv_add_address_orange);
        AddressAddChangeActivity add = follow(list, AddressAddChangeActivity.class);
        click(add, R.id.rl_read_contact);
        // With no contacts permission granted, tapping the read-contact row gives the toast
        // instead of a pick.
        waitToast("请手动开启通讯录权限");
    }

    @Test
    public void editsAndDeletesWithDialog() {
        AddressListActivity list = list();
        SwipeMenuRecyclerView rv = list.findViewById(R.id.swipe_recycle);
        // Row 1 is the address list() added, which is opened for editing.
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_address_edit));
        AddressAddChangeActivity edit = follow(list, AddressAddChangeActivity.class);
        waitFor(() -> "王同事".equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString()));
        // That address has the same state and city (上海), and the field shows "上海 黄浦区" with the
        // city not repeated.
        assertEquals("上海 黄浦区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_phone)).setText("1390000");
        click(edit, R.id.tv_submit);
        waitToast("请输入11位数字的手机号码");

        // tv_right deletes the address being edited, after a confirm dialog. Afterwards only the
        // seeded address is left.
        click(edit, R.id.tv_right);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(edit::isFinishing);
        assertEquals(1, tester.addresses.size());
        assertEquals("李收礼", tester.addresses.get(0).toName);
    }
}
