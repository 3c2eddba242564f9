/*
 * Checks EditText contents against three rules, each reading the trimmed text and calling setError
 * on failure.
 */
package com.syrovel.jjy.utils;

import android.widget.EditText;

/**
 * 表单校验: a failed check puts its message on the field (setError).
 */
public class FormValidator {

    /**
     * True when the field is EMPTY (the error case); name is the field's label.
     */
    public static boolean validateNotEmpty(EditText edit, String name) {
        // Trimming makes whitespace-only input count as empty.
        if (edit.getText().toString().trim().length() == 0) {
            edit.setError(name + "不能为空");
            return true;
        }
        return false;
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean validatePhone(EditText edit) {
        // matches requires the whole trimmed string to fit, so a 1 followed by exactly ten digits
        // passes and anything longer or shorter fails.
        if (edit.getText().toString().trim().matches("1\\d{10}")) {
            return true;
        }
        edit.setError("请输入正确的手机号码");
        return false;
    }

    /**
     * 6 to 16 characters.
     */
    public static boolean validatePassword(EditText edit) {
        // Length is taken after trimming, so surrounding spaces neither count nor help reach 6.
        int length = edit.getText().toString().trim().length();
        if (length >= 6 && length <= 16) {
            return true;
        }
        edit.setError("密码长度为6-16位");
        return false;
    }
}
