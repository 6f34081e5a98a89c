/*
 * Supplies BillType lists, kept separately for income categories and for spending categories.
 */
package com.jalrinor.fire.model;

import com.jalrinor.fire.model.dao.BillType;

import java.util.List;

public interface IBillTypeDataSource {
    List<BillType> getIncomeBillTypeList();

    List<BillType> getSpendBillTypeList();
}
