/*
 * Binds a record-detail dialog layout to five variables: a book user count, a parent
 * classification, creator and editor users, and a record with its classification. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and recomputes only the texts, colours, drawables and
 * visibilities whose source bits were set. The record drives the amount, type label, icon tint,
 * fee, refund, reimbursement, dates, account, remark and photo rows, while the user variables
 * drive the creator and editor rows with their VIP tags. Values derived in one block, such as the
 * outlay flag or the edited flag, feed later blocks, so the order of blocks inside executeBindings
 * matters.
 */
package com.lanrimex.hab.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds the view references for the dialog; bindings[6] as amount and the seven id-mapped views go
 * to the base class, and every other bound view is kept here as an mboundView field named after
 * its index in the bindings array.
 */
public class DialogRecordDetailBindingImpl extends DialogRecordDetailBinding {

    /**
     * No included layouts, so mapBindings only resolves views that live directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array; slots 29 to 35 hold views that are
     * only referenced and are never written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options, 29);
        sViewsWithIds.put(R.id.delete_record, 30);
        sViewsWithIds.put(R.id.update_record, 31);
        sViewsWithIds.put(R.id.timeline_content, 32);
        sViewsWithIds.put(R.id.image_list, 33);
        sViewsWithIds.put(R.id.creator_user_box, 34);
        sViewsWithIds.put(R.id.editor_user_box, 35);
    }

    /**
     * One bit per variable (0x1 book user size, 0x2 parent classification, 0x4 creator, 0x8
     * record, 0x10 editor) plus 0x20 for a full rebind; starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x20. Always read and written under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final NumberTextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final LinearLayout mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final NumberTextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Resolves the 36 view slots (0 to 35) from the inflated root, then hands the array to the
     * private constructor that casts each slot.
     */
    public DialogRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match the layout's binding order; a view of a different type in a slot
     * fails its cast with ClassCastException.
     */
    private DialogRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NumberTextView) bindings[6]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[35]
            , (RecyclerView) bindings[33]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[31]
            );
        // Each bound view's layout tag is cleared once it has been mapped, and setRootTag then
        // tags the root with this binding.
        this.amount.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (NumberTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (NumberTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial value even if no setter is
        // ever called.
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30, 0x38),
     * so the next pass recomputes everything; plain assignment is enough because no other bit adds
     * work beyond that.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its generated id to the typed setter: 6 book user size, 44 parent
     * classification, 14 creator, 18 record, 22 editor. Unknown ids return false and change
     * nothing; a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBookUserSize((Integer) variable);
        }
        else if (44 == variableId) {
            setParentClassification((ClassificationEntry) variable);
        }
        else if (14 == variableId) {
            setCreatorUser((BookUserEntry) variable);
        }
        else if (18 == variableId) {
            setData((RecordWithClassificationEntry) variable);
        }
        else if (22 == variableId) {
            setEditorUser((BookUserEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, mark its bit under the lock, notify
     * property observers, then request a rebind, so the value is in place before a bind pass reads
     * it. A null size later unboxes to 0 and hides the multi-user row.
     */
    @Override
    public void setBookUserSize(@Nullable Integer BookUserSize) {
        this.mBookUserSize = BookUserSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2; a null classification hides both parent classification views and leaves the name
     * null.
     */
    @Override
    public void setParentClassification(@Nullable ClassificationEntry ParentClassification) {
        this.mParentClassification = ParentClassification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the creator row; a null creator hides it.
     */
    @Override
    public void setCreatorUser(@Nullable BookUserEntry CreatorUser) {
        this.mCreatorUser = CreatorUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes all record-derived views and also the editor row, whose visibility depends
     * on the record's timestamps.
     */
    @Override
    public void setData(@Nullable RecordWithClassificationEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes the editor name and VIP tag, and together with 0x8 decides the editor
     * row's visibility.
     */
    @Override
    public void setEditorUser(@Nullable BookUserEntry EditorUser) {
        this.mEditorUser = EditorUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The constructor registers zero observable local fields, so no field change ever schedules a
     * rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on each rebind pass: derived values are computed only when a bit they depend on is set,
     * and views are written in grouped blocks at the end. Large constants OR'd into the local
     * dirtyFlags record which side of a condition was taken, and some of those bits are tested
     * again further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass sets its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        Integer bookUserSize = mBookUserSize;
        ClassificationEntry parentClassification = mParentClassification;
        BookUserEntry creatorUser = mCreatorUser;
        RecordWithClassificationEntry data = mData;
        BookUserEntry editorUser = mEditorUser;

        // bookUserSize > 1 ? View.VISIBLE : View.GONE
        int multiUserVisibility = 0;
        // 0x21 is the size bit or a full rebind.
        if ((dirtyFlags & 0x21L) != 0L) {
            // safeUnbox turns a null size into 0, so null or 1 hides the row and 2 or more shows
            // it; for example, size 3 gives VISIBLE.
            boolean multiUser = ViewDataBinding.safeUnbox(bookUserSize) > 1;
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= multiUser ? 144115188075855872L : 72057594037927936L;
            }
            multiUserVisibility = multiUser ? View.VISIBLE : View.GONE;
        }

        // parentClassification != null ? View.VISIBLE : View.GONE
        String parentClassificationName = null;
        int parentClassificationVisibility = 0;
        // Runs for the parent classification bit or a full rebind; the name stays null when there
        // is no parent.
        if ((dirtyFlags & 0x22L) != 0L) {
            boolean hasParentClassification = parentClassification != null;
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= hasParentClassification ? 9007199254740992L : 4503599627370496L;
            }
            if (parentClassification != null) {
                parentClassificationName = parentClassification.name;
            }
            parentClassificationVisibility = hasParentClassification ? View.VISIBLE : View.GONE;
        }

        String creatorVipText = null;
        Drawable creatorVipBackground = null;
        String creatorUserName = null;
        int creatorUserVisibility = 0;
        int creatorVipTextColor = 0;
        // With a null creator, isVip stays false and the expiration stays 0, so the tag gets the
        // non-VIP style and the plain label, and the creator row is hidden.
        if ((dirtyFlags & 0x24L) != 0L) {
            long creatorVipExpiration = 0L;
            boolean creatorIsVip = false;
            if (creatorUser != null) {
                creatorVipExpiration = creatorUser.vipExpiration;
                creatorUserName = creatorUser.getName();
                creatorIsVip = creatorUser.isVip;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                if (creatorIsVip) {
                    dirtyFlags |= 0x80L | 562949953421312L;
                } else {
                    dirtyFlags |= 0x40L | 281474976710656L;
                }
            }
            boolean hasCreatorUser = creatorUser != null;
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= hasCreatorUser ? 524288L : 262144L;
            }
            // an expiration at or after 2100-01-01 counts as a permanent VIP
            boolean creatorPermanentVip = creatorVipExpiration >= 4102444800000L;
            // VIP creators get white text on the VIP tag background; all others get the card title
            // colour on the non-VIP background.
            creatorVipTextColor = creatorIsVip
                    ? getColorFromResource(mboundView23, android.R.color.white)
                    : getColorFromResource(mboundView23, R.color.main_card_title);
            creatorVipBackground = AppCompatResources.getDrawable(mboundView23.getContext(),
                    creatorIsVip ? R.drawable.bk_is_vip_tag : R.drawable.bk_not_vip_tag);
            creatorUserVisibility = hasCreatorUser ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= creatorPermanentVip ? 2097152L : 1048576L;
            }
            // Only the permanent check selects the other label; any other creator, VIP or not,
            // gets the plain VIP text, told apart only by the colours above.
            creatorVipText = creatorPermanentVip ? "\u6c38\u4e45VIP" : "VIP";
        }

        boolean isOutlay = false;
        BigDecimal refundAmount = null;
        boolean isBalanceType = false;
        int type = 0;
        int classificationIcon = 0;
        boolean hasRefundAmount = false;
        String amountAfterRefundText = null;
        String refundText = null;
        String updatedText = null;
        String accountName = null;
        String amountText = null;
        int photoVisibility = 0;
        String remark = null;
        String classificationName = null;
        String createdText = null;
        boolean wasEdited = false;
        boolean hasHandlingFee = false;
        int reimbursementVisibility = 0;
        String handlingFeeText = null;
        int handlingFeeSign = 0;
        int remarkVisibility = 0;
        int accountVisibility = 0;
        int handlingFeeColor = 0;
        String billingDate = null;
        String reimbursementText = null;
        // 0x38 means record, editor or full rebind; the editor bit is included because wasEdited,
        // computed below, decides the editor row.
        if ((dirtyFlags & 0x38L) != 0L) {
            // Record-only values; when just the editor changed they stay at their defaults, which
            // is harmless because the view writes that use them also require 0x28.
            if ((dirtyFlags & 0x28L) != 0L) {
                BigDecimal handlingFee = null;
                String photo = null;
                Date billingAt = null;
                int reimbursement = 0;
                String refundAccountName = null;
                BigDecimal amount = null;
                // With a null record every value stays null or 0, and type 0 then treats the
                // record as an outlay.
                if (data != null) {
                    classificationIcon = data.classificationIcon();
                    billingAt = data.billingAt;
                    remark = data.remark;
                    amount = data.amount;
                    handlingFee = data.handlingFee;
                    refundAmount = data.refundAmount;
                    classificationName = data.classificationName();
                    refundAccountName = data.refundAccountName();
                    photo = data.photo;
                    reimbursement = data.reimbursement;
                    accountName = data.accountName();
                    type = data.type;
                }
                billingDate = DateUtils.getFullDate(billingAt);
                amountText = Utils.FormatBigDecimal(amount);
                // handlingFeeSign is reused below: its nonzero test gates the fee row and its
                // positive test picks the fee colour.
                handlingFeeSign = Utils.compareToZero(handlingFee);
                handlingFeeText = Utils.FormatBigDecimal(handlingFee);
                hasHandlingFee = handlingFee != null;
                String refundAmountText = Utils.FormatBigDecimal(refundAmount);
                hasRefundAmount = refundAmount != null;
                // reimbursement 0 hides the reimbursement row; 1 shows it with the first label,
                // and any value above 1 shows it with the second.
                boolean reimbursable = reimbursement > 0;
                boolean reimbursementPending = reimbursement == 1;
                // TextUtils.isEmpty is true for null as well as "", so either hides the account
                // row.
                boolean accountNameEmpty = TextUtils.isEmpty(accountName);
                // Type codes as used here: 0 outlay, 1 income (tested further down), 2 the type
                // whose balance-change records get a sign.
                isOutlay = type == 0;
                isBalanceType = type == 2;
                // Of these branch bits, the fee, refund, outlay and balance-type ones are tested
                // again below to decide which later blocks run.
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= hasHandlingFee ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= hasRefundAmount ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= reimbursable ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= reimbursementPending ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= accountNameEmpty ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    if (isOutlay) {
                        dirtyFlags |= 0x20000L | 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= isBalanceType ? 0x8000L : 0x4000L;
                }
                // Only an empty string hides the remark row; a null remark counts as non-empty and
                // leaves the row visible.
                boolean remarkEmpty = remark != null && remark.equals("");
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= remarkEmpty ? 8388608L : 4194304L;
                }
                // Subtracts the refund when both are set; for example, amount 100.00 with refund
                // 30.00 gives 70.00, no refund gives the amount itself, and no amount gives null.
                BigDecimal amountAfterRefund = amount != null ? (refundAmount != null ? amount.subtract(refundAmount) : amount) : null;
                // As with the remark, only "" hides the photo row and a null photo keeps it
                // visible.
                boolean photoEmpty = photo != null && photo.equals("");
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= photoEmpty ? 137438953472L : 68719476736L;
                }
                // A positive fee is coloured with the outlay colour; zero or negative uses the
                // income colour.
                boolean handlingFeePositive = handlingFeeSign > 0;
                reimbursementVisibility = reimbursable ? View.VISIBLE : View.GONE;
                reimbursementText = reimbursementPending ? "\u5f85\u62a5\u9500" : "\u5df2\u62a5\u9500";
                accountVisibility = accountNameEmpty ? View.GONE : View.VISIBLE;
                remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
                amountAfterRefundText = Utils.FormatBigDecimal(amountAfterRefund);
                photoVisibility = photoEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= handlingFeePositive ? 2147483648L : 1073741824L;
                }
                handlingFeeColor = getColorFromResource(mboundView11,
                        handlingFeePositive ? R.color.typeOutlay : R.color.typeIncome);
                // Joins the formatted refund amount and the refund account name between fixed
                // label parts.
                refundText = "\u9000\u6b3e" + refundAmountText + "\u5143" + refundAccountName;
            }
            // Timestamps are read on the editor bit too, since wasEdited feeds the editor row.
            Date createdAt = null;
            Date updatedAt = null;
            if (data != null) {
                createdAt = data.createdAt;
                updatedAt = data.updatedAt;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                // Both texts use the same date helper as the billing date, each behind its own
                // fixed prefix.
                createdText = "\u521b\u5efa\u4e8e " + DateUtils.getFullDate(createdAt);
                updatedText = "\u4fee\u6539\u4e8e " + DateUtils.getFullDate(updatedAt);
            }
            // True only when updatedAt is later than createdAt; a null updatedAt counts as not
            // edited.
            wasEdited = (updatedAt != null ? updatedAt.compareTo(createdAt) : 0) > 0;
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= wasEdited ? 0x800000000000000L : 0x400000000000000L;
            }
        }

        Drawable editorVipBackground = null;
        int editorVipTextColor = 0;
        String editorVipText = null;
        String editorUserName = null;
        // Runs on the editor bit or a full rebind; a null editor leaves the name null and gets the
        // non-VIP tag.
        if ((dirtyFlags & 0x30L) != 0L) {
            long editorVipExpiration = 0L;
            boolean editorIsVip = false;
            if (editorUser != null) {
                editorUserName = editorUser.getName();
                editorVipExpiration = editorUser.vipExpiration;
                editorIsVip = editorUser.isVip;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (editorIsVip) {
                    dirtyFlags |= 0x2000000L | 2305843009213693952L;
                } else {
                    dirtyFlags |= 0x1000000L | 1152921504606846976L;
                }
            }
            // an expiration at or after 2100-01-01 counts as a permanent VIP
            boolean editorPermanentVip = editorVipExpiration >= 4102444800000L;
            // Editor tag styling mirrors the creator's: white on the VIP background for VIPs, the
            // card title colour on the non-VIP background otherwise.
            editorVipTextColor = getColorFromResource(mboundView27,
                    editorIsVip ? android.R.color.white : R.color.main_card_title);
            editorVipBackground = AppCompatResources.getDrawable(mboundView27.getContext(),
                    editorIsVip ? R.drawable.bk_is_vip_tag : R.drawable.bk_not_vip_tag);
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= editorPermanentVip ? 8796093022208L : 4398046511104L;
            }
            // Same label choice as for the creator, keyed on the editor's expiration.
            editorVipText = editorPermanentVip ? "\u6c38\u4e45VIP" : "VIP";
        }

        // Each of these four reads a branch bit set above, so it is true only if that branch ran
        // in this pass and its own condition also holds; later blocks clear them again when their
        // source is missing.
        boolean showHandlingFee = (dirtyFlags & 0x8000000000L) != 0L && handlingFeeSign != 0;
        boolean showEditorUser = (dirtyFlags & 0x800000000000000L) != 0L && editorUser != null;
        // A balance change needs type 2 and a classification name equal to the fixed label.
        boolean balanceChange = (dirtyFlags & 0x8000L) != 0L
                && TextUtils.equals(classificationName, "\u4f59\u989d\u53d8\u66f4");
        // Refund row needs a refund greater than zero; for example, a refund of 0.00 keeps it
        // hidden.
        boolean showRefund = (dirtyFlags & 0x8000000L) != 0L && Utils.compareToZero(refundAmount) > 0;

        // colour and label for income (type 1) and transfer records
        int typeColor = 0;
        String typeText = null;
        // The mask holds the two not-outlay bits set earlier, so this runs only when the record
        // was recomputed and is not an outlay.
        if ((dirtyFlags & 0x10000010000L) != 0L) {
            boolean isIncome = type == 1;
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isIncome ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                dirtyFlags |= isIncome ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                // Income tints the icon with typeIncome; any other non-outlay type, type 2
                // included, uses typeTransfer.
                typeColor = isIncome
                        ? getColorFromResource(mboundView2, R.color.typeIncome)
                        : getColorFromResource(mboundView2, R.color.typeTransfer);
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                typeText = isIncome ? "\u6536\u5165" : "\u8f6c\u8d26";
            }
        }

        String recordTypeText = null;
        int refundVisibility = 0;
        int handlingFeeVisibility = 0;
        // Finalises record values; outlay overrides the tint, and the guards repeat the null
        // checks so a missing fee or refund always hides its row.
        if ((dirtyFlags & 0x28L) != 0L) {
            if (!isBalanceType) {
                balanceChange = false;
            }
            if (isOutlay) {
                typeColor = getColorFromResource(mboundView2, R.color.typeOutlay);
            }
            if (!hasRefundAmount) {
                showRefund = false;
            }
            if (!hasHandlingFee) {
                showHandlingFee = false;
            }
            // Outlay uses its own fixed label; other types take typeText from the block above.
            recordTypeText = isOutlay ? "\u652f\u51fa" : typeText;
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= balanceChange ? 0x8000000000000L : 0x4000000000000L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= showRefund ? 512L : 256L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= showHandlingFee ? 8589934592L : 4294967296L;
            }
            // One visibility is shared by the after-refund amount and the refund text row.
            refundVisibility = showRefund ? View.VISIBLE : View.GONE;
            handlingFeeVisibility = showHandlingFee ? View.VISIBLE : View.GONE;
        } else {
            // Without a record change these values go unused, since the view writes below also
            // require 0x28.
            typeColor = 0;
            balanceChange = false;
        }

        // the editor row is only shown for records changed after creation
        int editorUserVisibility = 0;
        // The editor row needs both a later update time and a non-null editor; for example,
        // updatedAt equal to createdAt hides it even when an editor is set.
        if ((dirtyFlags & 0x38L) != 0L) {
            if (!wasEdited) {
                showEditorUser = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= showEditorUser ? 2048L : 1024L;
            }
            editorUserVisibility = showEditorUser ? View.VISIBLE : View.GONE;
        }

        // balance changes are signed by whether money left an account
        String balanceSign = null;
        // Runs only when balanceChange set its bit, meaning a type-2 record whose classification
        // name matched.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            // A positive fromAccountId means money left an account and gives "-"; 0 gives "+".
            boolean fromAccount = (data != null ? data.fromAccountId : 0L) > 0L;
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                dirtyFlags |= fromAccount ? 35184372088832L : 17592186044416L;
            }
            balanceSign = fromAccount ? "-" : "+";
        }
        String amountDisplay = null;
        if ((dirtyFlags & 0x28L) != 0L) {
            // Only balance-change records get a sign prefix; for example, fromAccountId 4 puts "-"
            // before the formatted amount.
            amountDisplay = (balanceChange ? balanceSign : "") + amountText;
        }

        // Writes every record-derived view; this block and those after it each test the same mask
        // that produced their values, so views of unchanged variables keep their current state.
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.amount, amountDisplay);
            TextViewBindingAdapter.setText(mboundView1, recordTypeText);
            mboundView10.setVisibility(handlingFeeVisibility);
            TextViewBindingAdapter.setText(mboundView11, handlingFeeText);
            mboundView11.setTextColor(handlingFeeColor);
            mboundView12.setVisibility(reimbursementVisibility);
            TextViewBindingAdapter.setText(mboundView13, reimbursementText);
            TextViewBindingAdapter.setText(mboundView14, billingDate);
            mboundView15.setVisibility(accountVisibility);
            TextViewBindingAdapter.setText(mboundView16, accountName);
            mboundView17.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(mboundView18, remark);
            mboundView19.setVisibility(photoVisibility);
            DataBinding.setImageDrawable(mboundView2, classificationIcon);
            TextViewBindingAdapter.setText(mboundView24, createdText);
            TextViewBindingAdapter.setText(mboundView28, updatedText);
            TextViewBindingAdapter.setText(mboundView5, classificationName);
            mboundView7.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(mboundView7, amountAfterRefundText);
            mboundView8.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(mboundView9, refundText);
            // setImageTintList needs API 21, so on older devices the icon is left untinted.
            if (getBuildSdkInt() >= 21) {
                mboundView2.setImageTintList(Converters.convertColorToColorStateList(typeColor));
            }
        }
        if ((0x21L & dirtyFlags) != 0L) {
            mboundView20.setVisibility(multiUserVisibility);
        }
        // Creator row visibility, name and VIP tag are written together from the values of the
        // creator block.
        if ((dirtyFlags & 0x24L) != 0L) {
            mboundView21.setVisibility(creatorUserVisibility);
            TextViewBindingAdapter.setText(mboundView22, creatorUserName);
            ViewBindingAdapter.setBackground(mboundView23, creatorVipBackground);
            TextViewBindingAdapter.setText(mboundView23, creatorVipText);
            mboundView23.setTextColor(creatorVipTextColor);
        }
        // Editor row visibility depends on both record and editor, hence the wider mask; its name
        // and tag depend on the editor alone.
        if ((dirtyFlags & 0x38L) != 0L) {
            mboundView25.setVisibility(editorUserVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(mboundView26, editorUserName);
            ViewBindingAdapter.setBackground(mboundView27, editorVipBackground);
            TextViewBindingAdapter.setText(mboundView27, editorVipText);
            mboundView27.setTextColor(editorVipTextColor);
        }
        // Views 3 and 4 share the parent visibility, and only view 3 shows the parent name.
        if ((dirtyFlags & 0x22L) != 0L) {
            mboundView3.setVisibility(parentClassificationVisibility);
            TextViewBindingAdapter.setText(mboundView3, parentClassificationName);
            mboundView4.setVisibility(parentClassificationVisibility);
        }
    }
}
