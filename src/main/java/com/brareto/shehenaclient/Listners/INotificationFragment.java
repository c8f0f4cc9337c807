/*
 * Single callback that asks the implementer to refresh its notification adapter.
 */
package com.brareto.shehenaclient.Listners;

public interface INotificationFragment {
    void OnRefreshNotificationAdapter();
}
