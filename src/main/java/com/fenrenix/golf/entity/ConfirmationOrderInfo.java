/*
 * Plain holder of order confirmation values, all kept as public strings with no accessors, so
 * prices and counts are text, not numbers.
 */
package com.fenrenix.golf.entity;

/**
 * What the order confirmation screen shows: the course, the booking and the prices.
 */
public class ConfirmationOrderInfo extends BaseEntity {

	/**
	 * Explicit serialVersionUID, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	public String confirmationOrderReserveDate;
	public String confirmationOrderBalkDate;
	public String confirmationOrderShortImage;
	public String confirmationOrderShortText;
	public String confirmationOrderCourtPhoneNum;
	public String confirmationOrderReservePerson;
	public String confirmationOrderPhoneNum;
	public String confirmationOrderUnitPrice;
	public String confirmationOrderReservePersonNum;
	public String confirmationOrderSitePay;
	public String confirmationOrderReservePrice;
	public String confirmationOrderBuckleAdvance;
	public String confirmationOrderReserveAllPrice;
}
