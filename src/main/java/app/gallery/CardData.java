/*
 * Holds one card's drawable resource id, its number and its design value, which
 * CardPreviewClickListener passes on as strings.
 */
package app.gallery;

public class CardData {
    public int imageResId;
    public int cardNumber;
    public int cardDesign;

    public CardData(int cardNumber, int yourCardDesign, int yourImageResId) {
        this.imageResId = yourImageResId;
        this.cardNumber = cardNumber;
        this.cardDesign = yourCardDesign;
    }

}
