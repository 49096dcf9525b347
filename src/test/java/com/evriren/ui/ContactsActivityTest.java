package com.evriren.ui;

import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Screens;

/** The contacts: phone contacts with a call, groups and their members, adding members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ContactsActivityTest {

    /** The phone's contact book: two numbers for one person, one for another. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"李雷", "13900000001"});
            cursor.addRow(new Object[]{"李雷", "02584000000"});
            cursor.addRow(new Object[]{"韩梅梅", "13900000002"});
            return cursor;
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

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts");
    }

    private ContactsActivity open() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class).putExtra("userId", "7"));
    }

    @Test
    public void phoneContactIsCalledOnTheNumberPicked() {
        ContactsActivity contacts = open();
        contacts.findViewById(R.id.ll_mobile_contacts).performClick();
        MobileContactsActivity phone = Screens.next(contacts);
        RecyclerView list = phone.findViewById(R.id.rv_mobile_contacts);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0).itemView;
        assertEquals("李雷", text(first, R.id.tv_name));
        assertEquals(list.getWidth(), first.findViewById(R.id.tv_name).getWidth());

        first.findViewById(R.id.img_call).performClick();
        Dialog numbers = ShadowDialog.getLatestDialog();
        RecyclerView choices = LeaveActivityTest.find(numbers.getWindow().getDecorView(), RecyclerView.class);
        View second = row(choices, 1).itemView;
        assertEquals("02584000000", text(second, R.id.tv_contact_num));
        second.performClick();

        Intent dial = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02584000000", dial.getData().toString());

        first.performClick();
        assertEquals(MobileContactDetailActivity.class.getName(),
                shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupMembersAreAddedFromThePhoneContacts() {
        ContactsActivity contacts = open();
        contacts.findViewById(R.id.ll_create_gropus).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edt_group_name));
        ShadowDialog.getLatestDialog().dismiss();

        contacts.findViewById(R.id.ll_my_groups).performClick();
        MyGroupsActivity groups = Screens.next(contacts);
        row(groups.findViewById(R.id.rv_my_groups), 0).itemView.performClick();
        GroupListActivity members = Screens.next(groups);
        row(members.findViewById(R.id.rv_group_members), 0).itemView.performLongClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();

        members.findViewById(R.id.iot_add_new_member).performClick();
        AddNewMemberActivity add = Screens.next(members);
        add.findViewById(R.id.ll_mobile_contacts).performClick();
        ChooseToAddMemberActivity choose = Screens.next(add);
        assertEquals("mobile", choose.getIntent().getStringExtra("type"));
        RecyclerView candidates = choose.findViewById(R.id.rv_choose_member);
        assertEquals("韩梅梅", text(row(candidates, 1).itemView, R.id.tv_name));
        assertEquals(candidates.getWidth(), row(candidates, 1).itemView.findViewById(R.id.tv_name).getWidth());
        View box = row(candidates, 1).itemView.findViewById(R.id.cb_select);
        box.performClick();
        assertEquals(true, row(candidates, 1).itemView.findViewById(R.id.ll_bg).isSelected());
    }
}
