/*
 * Ten callbacks, one per navigation action: logout, share, about, home, notifications, settings,
 * contact, profile, requests, archive.
 */
package com.brareto.shehenaclient.Listners;

public interface NavigationActionListner {
    void onLogout();

    void onShare();

    void onAbout();

    void home();

    void onNotification();

    void onSettings();

    void ContactUs();

    void onProfile();

    void onRequestes();

    void Archive();
}
