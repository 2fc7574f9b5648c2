/*
 * Value object pairing a linkType with an orderId, compared by both fields.
 */
package com.braredex.flight.data;

public class NeedAddPriceData {

    public int linkType;

    public String orderId;

    public NeedAddPriceData(int linkType, String orderId) {
        this.linkType = linkType;
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NeedAddPriceData that = (NeedAddPriceData) o;

        if (linkType != that.linkType) return false;
        // Equal only when linkType matches and the orderIds are equal or both null.
        return orderId != null ? orderId.equals(that.orderId) : that.orderId == null;
    }

    @Override
    public int hashCode() {
        int result = linkType;
        // Uses the same two fields as equals, so equal objects hash alike; for linkType 2 and a
        // null orderId the hash is 31 * 2 + 0 = 62.
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        return result;
    }
}
