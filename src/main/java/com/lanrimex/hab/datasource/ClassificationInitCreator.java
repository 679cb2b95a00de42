/*
 * Builds the built-in category tree as a list of ClassificationDataEntry objects, each pairing one
 * top-level ClassificationEntry with either a list of child entries or null. Display names are
 * read from string resources through the context returned by Utils at call time, while icon
 * strings and the optional trailing keys are fixed literals. The list is filled in one pass: eight
 * childless entries whose third argument is 2, then twelve groups whose third argument is 0, then
 * eight entries whose third argument is 1. Nothing is cached, so every call builds new entry
 * objects and reads the resources again.
 */
package com.lanrimex.hab.datasource;

import android.content.res.Resources;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.datasource.entry.ClassificationDataEntry;
import com.lanrimex.hab.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state; its single static factory is its only member.
 */
public class ClassificationInitCreator {
    /**
     * Needs Utils.getContext() to return a usable context, or the first step fails with a
     * NullPointerException; a string id that cannot be resolved makes getString throw
     * Resources.NotFoundException, and no partial list is returned.
     */
    public static List<ClassificationDataEntry> Create() {
        // ArrayList keeps insertion order, so the order of the add calls below is exactly the
        // order callers get back; moving a block moves that category in the result.
        List<ClassificationDataEntry> dataEntries = new ArrayList<>();
        // One Resources object serves every getString call below; each name is resolved in the
        // configuration active at this moment and copied into its entry as a String, so the
        // entries keep that language even if the locale later changes.
        Resources resources = Utils.getContext().getResources();
        // Opens the run whose third argument is 2; it is the only entry of that run passing 1 as
        // the fifth argument, while the other seven pass 0. Its child slot is null rather than an
        // empty list, as for every childless entry in this method. The trailing "transfer" string
        // is a literal, so it stays the same whatever language the name resolves to.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_transfer),
                                "ic_ca_transfer",
                                2, 0L, 1, "transfer"

                        ), null
                )
        );
        // Every entry in this first run passes 0L as the fourth argument, unlike the later runs,
        // where parents and children count up from 1. Within the run, only the localized name, the
        // icon string and the trailing key differ from entry to entry.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_pay_back),
                                "ic_ca_pay_back",
                                2, 0L, 0, "pay_back"
                        ), null
                )
        );
        // Passes the same icon string as the transfer entry above. The two entries therefore
        // differ only in their display name, their trailing key "balance_change" against
        // "transfer", and their fifth argument.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_balance_change),
                                "ic_ca_transfer",
                                2, 0L, 0, "balance_change"
                        ), null
                )
        );
        // Its icon string is "ic_ca_living_expenses", the same string the living-expenses entry
        // passes near the end of the method. The trailing key "reimbursement" is what separates it
        // from that entry.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_reimbursement),
                                "ic_ca_living_expenses",
                                2, 0L, 0, "reimbursement"
                        ), null
                )
        );
        // The four debt entries from here down use one naming pattern: the same stem for the
        // string resource, the icon string and the trailing key. For example, debt_borrow maps to
        // R.string.ic_ca_debt_borrow, "ic_ca_debt_borrow" and "debt_borrow".
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_borrow),
                                "ic_ca_debt_borrow",
                                2, 0L, 0, "debt_borrow"
                        ), null
                )
        );
        // Same shape as the borrow entry: third argument 2, fourth 0L, fifth 0, no children.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_lend),
                                "ic_ca_debt_lend",
                                2, 0L, 0, "debt_lend"
                        ), null
                )
        );
        // Same shape as the two debt entries above, with its own resource, icon and key.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_return),
                                "ic_ca_debt_return",
                                2, 0L, 0, "debt_return"
                        ), null
                )
        );
        // Last entry whose third argument is 2; the next block switches to 0 and begins passing
        // child lists.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_collection),
                                "ic_ca_debt_collection",
                                2, 0L, 0, "debt_collection"
                        ), null
                )
        );
        // First entry with children. The parent passes 99L where the later parents of this run
        // pass 1L through 11L, and its children are numbered 0L, 1L, 2L, starting from 0 rather
        // than 1 as every other child list does. Arrays.asList returns a fixed-size list, so
        // calling add or remove on these children throws UnsupportedOperationException. The three
        // children also carry trailing keys.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_other_outlay),
                                "ic_ca_other",
                                0, 99L, 1, "outlay_other"
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_handling_fee),
                                "ic_ca_car_loan",
                                0, 0L, 0, "handling_fee"
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_bad),
                                "ic_ca_debt_bad",
                                0, 1L, 0, "debt_bad"
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_interest_outlay),
                                "ic_ca_debt_interest",
                                0, 2L, 0, "debt_interest_outlay"
                        )
                )
                )
        );
        // From this group through the medical group, every parent and child uses the five-argument
        // constructor with no trailing key; only the first and last groups that have children pass
        // keys. Children are numbered 1L to 7L in list order, so inserting one mid-list means
        // shifting the numbers after it to keep number and position in step.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_food),
                                "ic_ca_food",
                                0, 1L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_three_meals),
                                "ic_ca_three_meals",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_drink),
                                "ic_ca_drink",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_snacks),
                                "ic_ca_snacks",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_wine),
                                "ic_ca_wine",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_cigarette),
                                "ic_ca_cigarette",
                                0, 5L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_fruit),
                                "ic_ca_fruit",
                                0, 6L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_vegetables),
                                "ic_ca_vegetables",
                                0, 7L, 0
                        )
                )
                )
        );
        // Each parent's fourth argument rises by one per group: food 1L, shopping 2L, and so on up
        // to medical at 11L. The seven shopping children run 1L to 7L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_shopping),
                                "ic_ca_shopping",
                                0, 2L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_daily_use),
                                "ic_ca_daily_use",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_shoes),
                                "ic_ca_shoes",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_clothes),
                                "ic_ca_clothes",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_makeups),
                                "ic_ca_makeups",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_accessories),
                                "ic_ca_accessories",
                                0, 5L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_toy),
                                "ic_ca_toy",
                                0, 6L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_digital),
                                "ic_ca_digital",
                                0, 7L, 0
                        )
                )
                )
        );
        // The rent and mortgage children pass the same icon string, "ic_ca_mortgage", but distinct
        // fourth values, 2L and 3L, and different name resources, so they stay separate entries.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_housing),
                                "ic_ca_housing",
                                0, 3L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_hydroelectric_coal),
                                "ic_ca_hydroelectric_coal",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_rent),
                                "ic_ca_mortgage",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_mortgage),
                                "ic_ca_mortgage",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_property_costs),
                                "ic_ca_property_costs",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_furniture),
                                "ic_ca_furniture",
                                0, 5L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_appliances),
                                "ic_ca_appliances",
                                0, 6L, 0
                        )
                )
                )
        );
        // Traffic is parent 4L with five children numbered 1L to 5L, each named after its own icon
        // string.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_traffic),
                                "ic_ca_traffic",
                                0, 4L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_taxi),
                                "ic_ca_taxi",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_bus),
                                "ic_ca_bus",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_air_tickets),
                                "ic_ca_air_tickets",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_train_tickets),
                                "ic_ca_train_tickets",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_bicycle),
                                "ic_ca_bicycle",
                                0, 5L, 0
                        )
                )
                )
        );
        // Entertainment is parent 5L with seven children, 1L to 7L; the fitness child sits here,
        // although IconCreator files its icon under a different heading.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_entertainment),
                                "ic_ca_entertainment",
                                0, 5L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_pet),
                                "ic_ca_pet",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_game),
                                "ic_ca_game",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_fitness),
                                "ic_ca_fitness",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_tourism),
                                "ic_ca_tourism",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_leisure),
                                "ic_ca_leisure",
                                0, 5L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_movie),
                                "ic_ca_movie",
                                0, 6L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_party),
                                "ic_ca_party",
                                0, 7L, 0
                        )
                )
                )
        );
        // Education is parent 6L with four children, 1L to 4L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_education),
                                "ic_ca_education",
                                0, 6L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_training),
                                "ic_ca_training",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_stationery),
                                "ic_ca_stationery",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_tuition),
                                "ic_ca_tuition",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_examination),
                                "ic_ca_examination",
                                0, 4L, 0
                        )
                )
                )
        );
        // Car upkeep is parent 7L and has the longest child list, eight entries numbered 1L to 8L.
        // Its car-loan child passes the same icon string as the handling-fee child in the first
        // group with children.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_keep_car),
                                "ic_ca_keep_car",
                                0, 7L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_car_loan),
                                "ic_ca_car_loan",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_car_insurance),
                                "ic_ca_car_insurance",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_car_refueling),
                                "ic_ca_car_refueling",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_car_charge),
                                "ic_ca_car_charge",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_traffic_fine),
                                "ic_ca_traffic_fine",
                                0, 5L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_parking_fee),
                                "ic_ca_parking_fee",
                                0, 6L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_car_repair),
                                "ic_ca_car_repair",
                                0, 7L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_car_maintenance),
                                "ic_ca_car_maintenance",
                                0, 8L, 0
                        )
                )
                )
        );
        // Communication is parent 8L with three children, 1L to 3L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_communication),
                                "ic_ca_communication",
                                0, 8L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_internet_fee),
                                "ic_ca_internet_fee",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_phone_bill),
                                "ic_ca_phone_bill",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_courier_fee),
                                "ic_ca_courier_fee",
                                0, 3L, 0
                        )
                )
                )
        );
        // Parenting is parent 9L with eight children, 1L to 8L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_parenting),
                                "ic_ca_parenting",
                                0, 9L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_child),
                                "ic_ca_child",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_pregnant_woman),
                                "ic_ca_pregnant_woman",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_milk_powder),
                                "ic_ca_milk_powder",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_diapers),
                                "ic_ca_diapers",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_wash),
                                "ic_ca_wash",
                                0, 5L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_kids_toys),
                                "ic_ca_kids_toys",
                                0, 6L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_kids_wear),
                                "ic_ca_kids_wear",
                                0, 7L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_food_supplement),
                                "ic_ca_food_supplement",
                                0, 8L, 0
                        )
                )
                )
        );
        // Human relations is parent 10L with three children, 1L to 3L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_human_relations),
                                "ic_ca_human_relations",
                                0, 10L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_gift_money),
                                "ic_ca_gift_money",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_gift),
                                "ic_ca_gift",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_honor_elders),
                                "ic_ca_honor_elders",
                                0, 3L, 0
                        )
                )
                )
        );
        // Medical is parent 11L, the last entry whose third argument is 0; its five children run
        // 1L to 5L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_medical_insurance),
                                "ic_ca_medical_insurance",
                                0, 11L, 1
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_health_products),
                                "ic_ca_health_products",
                                0, 1L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_medical_expenses),
                                "ic_ca_medical_expenses",
                                0, 2L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_medical_fees),
                                "ic_ca_medical_fees",
                                0, 3L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_hospital_expenses),
                                "ic_ca_hospital_expenses",
                                0, 4L, 0
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_inspection_fee),
                                "ic_ca_inspection_fee",
                                0, 5L, 0
                        )
                )
                )
        );
        // Opens the run whose third argument is 1. Like the first group with children, it uses 99L
        // for the parent and trailing keys throughout. It passes the same "ic_ca_other" icon as
        // that group, and its second child passes the same "ic_ca_debt_interest" icon as the
        // interest-outlay child; the keys "debt_interest_income" and "debt_interest_outlay" are
        // what differ. Its children start at 1L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_other),
                                "ic_ca_other",
                                1, 99L, 1,"income_other"
                        ), Arrays.asList(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_relief),
                                "ic_ca_debt_relief",
                                1, 1L, 0,"debt_relief"
                        ),
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_debt_interest_income),
                                "ic_ca_debt_interest",
                                1, 2L, 0,"debt_interest_income"
                        )

                )
                )
        );
        // The only entry built with four arguments, so the fifth int and the key are both left to
        // that constructor overload; every other entry passes the fifth int explicitly. It starts
        // the childless entries of this run at 1L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_wage),
                                "ic_ca_wage",
                                1, 1L
                        ), null
                )
        );
        // Childless, with fourth argument 2L, fifth argument 1 and no trailing key, like the
        // remaining entries of this run.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_financial_income),
                                "ic_ca_financial_income",
                                1, 2L, 1
                        ), null
                )
        );
        // Uses the "ic_ca_living_expenses" icon string, which the reimbursement entry near the top
        // also passes.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_living_expenses),
                                "ic_ca_living_expenses",
                                1, 3L, 1
                        ), null
                )
        );
        // Childless entry with fourth argument 4L, built the same way as the two entries above.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_red_envelope),
                                "ic_ca_red_envelope",
                                1, 4L, 1
                        ), null
                )
        );
        // Childless entry with fourth argument 6L; like the rest of this run, it has a null child
        // slot and no trailing key.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_stock),
                                "ic_ca_stock",
                                1, 6L, 1
                        ), null
                )
        );
        // Childless entry with fourth argument 7L.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_bonus),
                                "ic_ca_bonus",
                                1, 7L, 1
                        ), null
                )
        );
        // Passes the "ic_ca_pay_back" icon string, the same one the pay_back entry passes, but
        // reads its name from a different resource, R.string.ic_ca_refund, and carries no key.
        dataEntries.add(
                new ClassificationDataEntry(
                        new ClassificationEntry(
                                resources.getString(R.string.ic_ca_refund),
                                "ic_ca_pay_back",
                                1, 8L, 1
                        ), null
                )
        );
        // Returns the ArrayList itself, so callers can add to it; the child lists inside are
        // fixed-size Arrays.asList views, and the childless entries hold null rather than an empty
        // list.
        return dataEntries;
    }
}
