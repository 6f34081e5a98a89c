/*
 * Bill storage contract: read back every BillItem, or insert one and report success.
 */
package com.jalrinor.fire.model;

import com.jalrinor.fire.model.dao.BillItem;

import java.util.List;

public interface IBillDataSource {
    List<BillItem> queryAllBill();

    boolean insertBill(BillItem billItem);
}
