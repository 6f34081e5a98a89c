package com.jalrinor.fire.model.dao;

/**
 * A bill category (income or spending), as listed through IBillTypeDataSource. Nothing in the app
 * reads its fields.
 */
public class BillType {
}
