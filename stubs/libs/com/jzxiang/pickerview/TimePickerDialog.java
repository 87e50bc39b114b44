// Stand-in for the unserved date picker library (com.jzxiang.pickerview): only the type is used,
// as the first parameter of OnDateSetListener.onDateSet; nothing in the app creates one.
package com.jzxiang.pickerview;

public class TimePickerDialog {
}
