// Stand-in for RongCloud's IMKit: a selectable contact row.
package io.rong.imkit.model;

public class ContactModel<T> {
    public enum CheckType { NONE, UNCHECKED, CHECKED, DISABLE, FAILED }

    private final T bean;
    private CheckType checkType;

    public ContactModel(T bean, CheckType checkType) {
        this.bean = bean;
        this.checkType = checkType;
    }

    public T getBean() { return bean; }

    public CheckType getCheckType() { return checkType; }

    public void setCheckType(CheckType checkType) { this.checkType = checkType; }
}
