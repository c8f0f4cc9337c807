/*
 * An empty class with no fields or methods; it holds no values.
 */
package com.brareto.shehenaclient.Models.NewPassConfirmtion;

public class NewPassResponseHead {
}
