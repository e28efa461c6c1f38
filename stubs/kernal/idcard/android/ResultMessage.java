// Stand-in for the card OCR SDK's ResultMessage (kernal.idcard.android): the fields read from a
// card, each a name and its text.
package kernal.idcard.android;

public class ResultMessage {

    public String[] fieldNames = new String[0];
    public String[] fieldValues = new String[0];
}
