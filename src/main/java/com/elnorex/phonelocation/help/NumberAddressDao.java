/*
 * Finds a number's region with a linear scan of the bundled comma-separated table. The file is
 * opened and closed again on every call.
 */
package com.elnorex.phonelocation.help;

import com.elnorex.phonelocation.bean.NumberAddressBean;

import java.util.Scanner;

/** Reads number_address.txt, beside this class: 7-digit prefix, province, city, area code, carrier. */
public class NumberAddressDao {
    public static NumberAddressBean getLocation(String number, String packageName) {
        try (Scanner table = new Scanner(NumberAddressDao.class.getResourceAsStream("number_address.txt"), "UTF-8")) {
            while (table.hasNextLine()) {
                String[] fields = table.nextLine().split(",");
                // The first match wins, so where prefixes overlap the earlier line decides. An
                // empty first column matches any number.
                if (number.startsWith(fields[0])) {
                    return new NumberAddressBean(fields[1], fields[2], fields[3], fields[4]);
                }
            }
        }
        return new NumberAddressBean("", "", "", "");
    }
}
