/*
 * Declares a class with no fields or methods; its instances carry no state.
 */
package com.evsavel.partshelper.bean;

public class OliTaskMessage {
}
