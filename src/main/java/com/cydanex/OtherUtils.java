/*
 * Static helpers for error logging, emptiness and character checks, and a pending-order store in
 * shared preferences. The key PAY_ID_KEY holds every stored order id joined by "||". Each order id
 * is itself a key whose value is "orderNumber||accessKey". addID and delID keep both levels in
 * step, while getPayCpOrderNumbers and getONandOA read them back.
 */
package com.cydanex;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtherUtils {
    public static String PAY_ID_KEY = "payidkey";
    /**
     * When false, showErrorMessage prints nothing.
     */
    public static boolean isShowMessage = true;

    public static void showErrorMessage(Throwable e) {
        if (OtherUtils.isShowMessage) {
            e.printStackTrace();
        }
    }

    /**
     * A value is empty when it is null, when its string form is "", or when its string form is the
     * literal text "null".
     */
    public static boolean isEmpty(Object content) {
        boolean tmp = true;
        try {
            if (content != null) {
                String tmpContent = String.valueOf(content);
                if (!tmpContent.equals("null") && !tmpContent.equals(""))
                    tmp = false;
            }
        } catch (Exception e) {
            OtherUtils.showErrorMessage(e);
        }
        return tmp;
    }


    public static boolean hasSpecialCharacter(String str) {
        // 检测是否包含特殊字符
        String regEx = "[~!@#$%^&*<>]";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(str);
        return mat.find();
    }

    /**
     * 存储支付ID
     *
     * @param idK 订单ID
     */
    private static void savePayID(String idK) {
        String ids = SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
        if (isEmpty(ids)) {
            ids = idK;
        } else {
            // If "A" is already stored, saving "B" gives "A||B". An id that contains "||" would
            // later split into two entries.
            ids = ids + "||" + idK;
        }
        Log.e(PAY_ID_KEY, "savePayID:" + ids);
        SharedPreferencesUtils.setStringDate(PAY_ID_KEY, ids);
    }

    /**
     * 删除支付ID
     *
     * @param idK 订单ID
     */
    private static void delPayID(String idK) {
        String newids = "";
        String ids = SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
        Log.e(PAY_ID_KEY, "delPayID:ids:" + ids);
        if (!isEmpty(ids)) {
            // The pipes are escaped because split takes a regular expression.
            String[] IDsplit = ids.split("\\|\\|");
            Log.e(PAY_ID_KEY, "delPayID:IDsplit:" + IDsplit.length);
            for (int i = 0; i < IDsplit.length; i++) {
                // Every entry equal to idK is dropped, so an id that was saved twice disappears
                // completely.
                if (!IDsplit[i].equals(idK)) {
                    if (newids.length() == 0) {
                        newids = IDsplit[i];
                    } else {
                        newids = newids + "||" + IDsplit[i];
                    }
                }
            }
        }
        Log.e(PAY_ID_KEY, "delPayID:" + newids);
        // When no ids remain, "" is written, which isEmpty treats as an empty list.
        SharedPreferencesUtils.setStringDate(PAY_ID_KEY, newids);
    }

    /**
     * 获取当前存有的支付ID
     */
    public static String[] getPayCpOrderNumbers() {
        String ids = SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
        Log.e(PAY_ID_KEY, "getPayCpOrderNumbers:" + ids);
        if (!isEmpty(ids)) {
            return ids.split("\\|\\|");
        } else {
            // Callers get null rather than an empty array when nothing is stored.
            return null;
        }
    }

    /**
     * 根据ID存储订单
     *
     * @param idK           订单ID
     * @param orderNumber   交易流水号
     * @param orderAccessKe 与流水号一起存储的第二个值
     */
    public static void addID(String idK, String orderNumber, String orderAccessKe) {
        Log.e(PAY_ID_KEY, "addID:" + idK);
        // For example, orderNumber "N1" and orderAccessKe "K1" are stored as "N1||K1", and
        // getONandOA later splits them back apart.
        String value = orderNumber + "||" + orderAccessKe;
        SharedPreferencesUtils.setStringDate(idK, value);
        savePayID(idK);
    }

    /**
     * 根据ID删除订单
     *
     * @param idK 订单ID
     */
    public static void delID(String idK) {
        Log.e(PAY_ID_KEY, "delID:" + idK);
        delPayID(idK);
        // The key is left holding "", not removed, so getONandOA returns null for it.
        SharedPreferencesUtils.setStringDate(idK, "");
    }

    /**
     * 根据支付ID获取存储的交易流水号和第二个值
     *
     * @param idK 订单ID
     */
    public static String[] getONandOA(String idK) {
        String value = SharedPreferencesUtils.getStringDate(idK);

        Log.e(PAY_ID_KEY, "getONandOA:" + value);

        if (!isEmpty(value)) {
            return value.split("\\|\\|");
        } else {
            return null;
        }
    }
}
