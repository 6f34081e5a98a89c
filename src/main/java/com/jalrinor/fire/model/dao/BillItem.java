package com.jalrinor.fire.model.dao;

/**
 * A stored bill, as listed and inserted through IBillDataSource. Nothing in the app reads its
 * fields.
 */
public class BillItem {
}
