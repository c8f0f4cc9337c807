/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.brareto.shehenaclient.Activities;

public class DeleteOrderActivity {
}
