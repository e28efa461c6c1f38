package com.evsavel.partshelper.bean.marketing;

/**
 * The experience card currently on sale.
 */
public class ExperienceCardUnderwayBean extends ExperienceCardObject {
}
