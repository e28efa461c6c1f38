/*
 * Validates a 17-character VIN by its check digit. Each character is mapped to a number and
 * multiplied by the weight for its position, and the sum taken modulo 11 must match the ninth
 * character, with X standing for 10. Returns false for null, a wrong length, O or I, unmapped
 * characters or a mismatch.
 */
package com.evsavel.partshelper.utils;

import java.util.HashMap;
import java.util.Map;

public class CheckVin {

    public static boolean checkVIN(String vin) {
        boolean result = false;
        boolean checkPassed = true;
        // Position 9 has weight 0, so the check character does not count toward its own sum.
        Map<Integer, Integer> weightMap = new HashMap<Integer, Integer>();
        Map<Character, Integer> transitionMap = new HashMap<Character, Integer>();
        weightMap.put(1, 8);
        weightMap.put(2, 7);
        weightMap.put(3, 6);
        weightMap.put(4, 5);
        weightMap.put(5, 4);
        weightMap.put(6, 3);
        weightMap.put(7, 2);
        weightMap.put(8, 10);
        weightMap.put(9, 0);
        weightMap.put(10, 9);
        weightMap.put(11, 8);
        weightMap.put(12, 7);
        weightMap.put(13, 6);
        weightMap.put(14, 5);
        weightMap.put(15, 4);
        weightMap.put(16, 3);
        weightMap.put(17, 2);


        transitionMap.put('0', 0);
        transitionMap.put('1', 1);
        transitionMap.put('2', 2);
        transitionMap.put('3', 3);
        transitionMap.put('4', 4);
        transitionMap.put('5', 5);
        transitionMap.put('6', 6);
        transitionMap.put('7', 7);
        transitionMap.put('8', 8);
        transitionMap.put('9', 9);

        // Letters map to 1–9 in cycles; I, O and Q have no entry.
        transitionMap.put('A', 1);
        transitionMap.put('B', 2);
        transitionMap.put('C', 3);
        transitionMap.put('D', 4);
        transitionMap.put('E', 5);
        transitionMap.put('F', 6);
        transitionMap.put('G', 7);
        transitionMap.put('H', 8);

        transitionMap.put('J', 1);
        transitionMap.put('K', 2);
        transitionMap.put('L', 3);
        transitionMap.put('M', 4);
        transitionMap.put('N', 5);
        transitionMap.put('P', 7);
        transitionMap.put('R', 9);

        transitionMap.put('S', 2);
        transitionMap.put('T', 3);
        transitionMap.put('U', 4);
        transitionMap.put('V', 5);
        transitionMap.put('W', 6);
        transitionMap.put('X', 7);
        transitionMap.put('Y', 8);
        transitionMap.put('Z', 9);

        // Lower-case input is accepted by upper-casing it. Null, any O or I, or a length other
        // than 17 leave result false through the empty branches.
        String upVIN = vin == null ? null : vin.toUpperCase();
        //非空，并且不包含O和I
        if (vin == null || upVIN.indexOf("O") >= 0 || upVIN.indexOf("I") >= 0) {
        }
        //长度不为17
        else if (vin.length() != 17) {
        }
        //校验
        else {
            char[] cVins = upVIN.toCharArray();
            int sum = 0;
            for (int VINLoop = 0; VINLoop < cVins.length; VINLoop++) {
                try {
                    char ch = cVins[VINLoop];//VIN码每一位上的值
                    // A character with no entry, such as Q, fails on unboxing here. The catch
                    // marks the VIN as invalid.
                    int code = transitionMap.get(ch);
                    int weight = weightMap.get(VINLoop + 1);
                    sum += code * weight;
                } catch (Exception ex) {
                    checkPassed = false;
                    ex.printStackTrace();
                }
            }
            // Example: a sum of 351 leaves 351 % 11 = 10, so the ninth character must be X. A sum
            // of 100 leaves 1, which a ninth character of '1', 'A' or 'J' satisfies.
            int checkBit = sum % 11;
            if (checkBit == 10) {//如果除以11之后余数是10，第九位应该为X
                if (cVins[8] != 'X')//如果第九位不为X，说明VIN码不正确
                {
                    checkPassed = false;
                }
            } else {//第九位应为 余数
                if (transitionMap.get(cVins[8]) == null || checkBit != transitionMap.get(cVins[8]))//如果第九位的值与余数不相等，说明VIN码不正确
                {
                    checkPassed = false;
                }
            }
            // Only 17-character input reaches this point, so result takes the value of
            // checkPassed.
            if (vin.equals("") || vin.length() == 17) {
                result = checkPassed;
            }
        }
        return result;
    }
}
