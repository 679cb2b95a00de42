/*
 * Fills in the navigation-drawer binding. It finds the layout's views once, then turns the user,
 * book and book-user-count variables into the VIP tag, status line, username and book title. Each
 * setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views whose
 * inputs changed. Bit 0x1 is the user, 0x2 the book, 0x4 the count and 0x8 a full refresh. So mask
 * 0x9 selects the user views and mask 0xe selects the book title.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.network.entry.ResUserInfo;

public class NavMainBindingImpl extends NavMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 5 to 21 of the bindings array. Slots 0 to 4 are not listed
        // here; they hold the root, the username and the three mboundView TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.padding_box, 5);
        sViewsWithIds.put(R.id.user_box, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.scan_button, 8);
        sViewsWithIds.put(R.id.book_detail, 9);
        sViewsWithIds.put(R.id.book_switch, 10);
        sViewsWithIds.put(R.id.func_calendar, 11);
        sViewsWithIds.put(R.id.func_budget, 12);
        sViewsWithIds.put(R.id.func_reimbursement, 13);
        sViewsWithIds.put(R.id.func_periodic_task, 14);
        sViewsWithIds.put(R.id.func_share_book, 15);
        sViewsWithIds.put(R.id.func_wise, 16);
        sViewsWithIds.put(R.id.func_export, 17);
        sViewsWithIds.put(R.id.func_import, 18);
        sViewsWithIds.put(R.id.help, 19);
        sViewsWithIds.put(R.id.settings, 20);
        sViewsWithIds.put(R.id.exit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public NavMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count, one more than the highest index used below, which is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NavMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of the mapped views are cleared after mapBindings runs, so these views carry no
        // tag once the binding exists.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.username.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then forces the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 alone matches both masks, 0x9 and
                // 0xe, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the variable ids to their setters. Any other id returns false so the caller knows
        // the value was not taken. A value of the wrong type throws ClassCastException.
        if (77 == variableId) {
            setUser((ResUserInfo) variable);
        }
        else if (5 == variableId) {
            setBook((BookEntry) variable);
        }
        else if (6 == variableId) {
            setBookUserSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable ResUserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled executeBindings
            // sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable BookEntry Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBookUserSize(@Nullable Integer BookUserSize) {
        this.mBookUserSize = BookUserSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter called during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        boolean userNameIsEmpty = false;
        android.graphics.drawable.Drawable userVipBackground = null;
        int userVipTextColor = 0;
        java.lang.String userVipText = null;
        boolean userLoggedIn = false;
        java.lang.String bookName = null;
        boolean bookUserSizeGreaterThan1 = false;
        java.lang.String bookUserSizeText = null;
        java.lang.String userDaysText = null;
        java.lang.String userStatusText = null;
        java.lang.String bookTitleText = null;
        com.lanrimex.hab.network.entry.ResUserInfo user = mUser;
        com.lanrimex.hab.database.entry.BookEntry book = mBook;
        java.lang.Integer bookUserSize = mBookUserSize;

        // Values that depend on the user are computed only when the user changed or a full refresh
        // is pending.
        if ((dirtyFlags & 0x9L) != 0) {
                java.lang.Long userVipExpiration = null;
                java.lang.Boolean userVip = null;
                java.lang.Long userId = null;

                if (user != null) {
                    userName = user.getName();
                    userVipExpiration = user.vip_expiration;
                    userVip = user.is_vip;
                    userId = user.id;
                }

                // Only an empty string counts as empty. A null user or a null name leaves userName
                // null and this flag false.
                if (userName != null) {
                    userNameIsEmpty = userName.equals("");
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if (userNameIsEmpty) {
                        // Bits from 0x10 upward exist only in this local copy and record which
                        // branch each condition took. Later blocks test 0x200 and 0x2000 to decide
                        // whether to build the count text and the days text.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // safeUnbox turns null into 0 or false, so a missing user reads as not VIP, with
                // id 0 and expiration 0.
                long userVipExpirationValue = androidx.databinding.ViewDataBinding.safeUnbox(userVipExpiration);
                boolean userIsVip = androidx.databinding.ViewDataBinding.safeUnbox(userVip);
                long userIdValue = androidx.databinding.ViewDataBinding.safeUnbox(userId);
            if ((dirtyFlags & 0x9L) != 0) {
                if (userIsVip) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // an expiration this far in the future marks a permanent VIP
                boolean userVipPermanent = userVipExpirationValue >= 4102444800000L;
                // VIP users get the bk_is_vip_tag drawable and white text. Everyone else gets
                // bk_not_vip_tag and the main_card_title color.
                userVipBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), userIsVip ? R.drawable.bk_is_vip_tag : R.drawable.bk_not_vip_tag);
                userVipTextColor = getColorFromResource(mboundView2, userIsVip ? android.R.color.white : R.color.main_card_title);
                // Example: a null user unboxes its id to 0, so userLoggedIn is false and the
                // status line shows the sign-in prompt string.
                userLoggedIn = userIdValue > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (userVipPermanent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (userLoggedIn) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // The label is chosen only by the expiration value, even for non-VIP users. Their
                // tag then uses the not-VIP drawable and color.
                userVipText = userVipPermanent ? "永久VIP" : "VIP";
        }
        if ((dirtyFlags & 0xeL) != 0) {
                bookName = (book != null) ? book.name : null;
                // Example: a count of 3 sets bit 0x200. A null count unboxes to 0 and sets 0x100,
                // so no suffix is built.
                bookUserSizeGreaterThan1 = (androidx.databinding.ViewDataBinding.safeUnbox(bookUserSize) > 1);
            if ((dirtyFlags & 0xeL) != 0) {
                if (bookUserSizeGreaterThan1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Example: a count of 3 produces " [3人]", which is appended after the book name
                // below.
                bookUserSizeText = (" [") + (bookUserSize);
                bookUserSizeText = (bookUserSizeText) + ("人]");
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // This runs only when 0x2000 is set, which requires an id above 0 and so a
                // non-null user. The day count is placed between a prefix string and a unit
                // string.
                userDaysText = ("您已坚持记账 ") + java.lang.String.valueOf((user != null) ? user.getDays() : null);
                userDaysText = (userDaysText) + (" 天");
        }
        if ((dirtyFlags & 0x9L) != 0) {
                if (userNameIsEmpty) {
                    // An empty name is replaced by the NOT_LOGIN_NAME string resource. Any other
                    // name passes through unchanged.
                    userName = username.getResources().getString(R.string.NOT_LOGIN_NAME);
                }
                userStatusText = userLoggedIn ? userDaysText : "登录之后数据更安全";
        }
        else {
                // In this case the value goes to no view, because the username is written only
                // under mask 0x9.
                userName = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Example: book name "Home" with 3 users gives "Home [3人]". With 1 user the result
                // is just "Home".
                bookTitleText = (bookName) + ((!bookUserSizeGreaterThan1) ? ("") : (bookUserSizeText));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Views are written only for the groups whose mask matched. The other views keep
            // whatever they were last bound to.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, userVipBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userVipText);
            this.mboundView2.setTextColor(userVipTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, userName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bookTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
