/*
 * Defines a spending or income category row in Room, holding name, icon, type, ordering and a
 * parent id, plus system tag constants that mark built-in categories. The convenience constructors
 * and the no-arg one fill bookId and userId from App's current state; only the full constructor
 * takes them as arguments. The @Ignore fields curChild and child hold a chosen sub-category and
 * the list of children, and the getSub* accessors prefer curChild when it is set.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanrimex.hab.App;

import java.io.Serializable;
import java.util.List;

/**
 * 分类实体类
 */
@Entity(
        tableName = "classification",
        indices = {
                @Index(value = {"type", "ranking"})
        }
)
public class ClassificationEntry implements Serializable {
    public static final String TAG_TRANSFER = "transfer";
    public static final String TAG_BALANCE_CHANGE = "balance_change";
    public static final String TAG_PAY_BACK = "pay_back";
    public static final String TAG_REIMBURSEMENT = "reimbursement";
    public static final String TAG_INCOME_OTHER = "income_other";
    public static final String TAG_OUTLAY_OTHER = "outlay_other";
    public static final String TAG_DEBT_LEND = "debt_lend";
    public static final String TAG_DEBT_BORROW = "debt_borrow";
    public static final String TAG_DEBT_COLLECTION = "debt_collection";
    public static final String TAG_DEBT_RETURN = "debt_return";
    public static final String TAG_DEBT_BAD = "debt_bad";
    public static final String TAG_DEBT_RELIEF = "debt_relief";
    public static final String TAG_DEBT_INTEREST_OUTLAY = "debt_interest_outlay";
    public static final String TAG_DEBT_INTEREST_INCOME = "debt_interest_income";
    public static final String TAG_HANDLING_FEE = "handling_fee";
    // Groups the borrow, lend, return and collection debt tags; the bad debt, relief and interest
    // tags are not in it.
    public final static String[] TransferDebtsTags = new String[]{TAG_DEBT_BORROW, TAG_DEBT_LEND, TAG_DEBT_RETURN, TAG_DEBT_COLLECTION};

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") public long id;
    @ColumnInfo(name = "book_id") public long bookId;
    @ColumnInfo(name = "user_id") public long userId;
    @ColumnInfo(name = "parent_id") public long parentId;
    @ColumnInfo(name = "name") public String name;
    @ColumnInfo(name = "icon") public String icon;
    @ColumnInfo(name = "type") public int type;

    // Sort order within a type; the (type, ranking) index matches listing one type's categories in
    // this order.
    @ColumnInfo(name = "ranking") public long ranking;

    // The shorter constructors set this to 1, so a new category is shown unless a caller passes
    // another value.
    @ColumnInfo(name = "is_display") public int isDisplay;// 是否显示
    @ColumnInfo(name = "system_tag") public String systemTag;

    @Ignore
    public ClassificationEntry(String name, String icon, int type){
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.isDisplay = 1;
        initIds();
    }

    private void initIds() {
        this.bookId = App.getINSTANCE().getBookId();
        this.userId = App.getINSTANCE().getCurrentUserId();
    }

    @Ignore
    public boolean isChecked;

    @Ignore
    public ClassificationEntry curChild;

    @Ignore
    public List<ClassificationEntry> child;

    @Ignore
    public String getSubIcon() {
        return curChild != null ? curChild.icon : icon;
    }

    @Ignore
    public long getSubId() {
        // Gives the child's id when a sub-category is selected, so a caller saving this selection
        // stores the most specific id.
        return curChild != null ? curChild.id : id;
    }

    @Ignore
    public String getSubName() {
        // With name "Food" and curChild "Snacks" this returns "Food - Snacks"; with no child it
        // returns just "Food".
        return curChild != null ? name + " - " + curChild.name : name;
    }

    @Ignore
    public ClassificationEntry(String name, String icon, int type, long ranking){
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.ranking = ranking;
        this.isDisplay = 1;
        initIds();
    }

    @Ignore
    public ClassificationEntry(String name, String icon, int type, long ranking, int isDisplay){
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.ranking = ranking;
        this.isDisplay = isDisplay;
        initIds();
    }

    @Ignore
    public ClassificationEntry(String name, String icon, int type, long ranking, int isDisplay, String systemTag){
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.ranking = ranking;
        this.isDisplay = isDisplay;
        this.systemTag = systemTag;
        initIds();
    }

    @Ignore
    public ClassificationEntry(long id, long bookId, long userId, long parentId, String name, String icon, int type, long ranking, int isDisplay, String systemTag) {
        this.id = id;
        this.bookId = bookId;
        this.userId = userId;
        this.parentId = parentId;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.ranking = ranking;
        this.isDisplay = isDisplay;
        this.systemTag = systemTag;
    }

    // The only constructor without @Ignore, so Room uses it when reading rows; the App values it
    // sets are then replaced by the stored columns.
    public ClassificationEntry(){
        initIds();
    }
}
