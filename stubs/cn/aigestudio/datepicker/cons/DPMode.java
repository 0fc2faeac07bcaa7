// A small replacement for the date picker library's selection mode, written for this app.
package cn.aigestudio.datepicker.cons;

/**
 * How a DatePicker reacts to taps on its days.
 */
public enum DPMode {
    /** One day at a time; a tap selects it and reports it. */
    SINGLE,
    /** Each tap toggles a day in the selection; newly selected days are reported. */
    MULTIPLE,
    /** Taps are ignored. */
    NONE
}
