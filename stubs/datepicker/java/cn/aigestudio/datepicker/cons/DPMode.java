// Stand-in for aigestudio DatePicker's DPMode (cn.aigestudio.datepicker.cons): SINGLE reports the day
// tapped; NONE (the default) reports nothing.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE, NONE
}
