/*
 * Sets Member's package-visible preferences field to a SharedPreferences value from a Provider.
 * injectMembers gets a fresh value from the provider on each call, and injectPreferences writes it
 * directly into the instance.
 */
package com.cytetec.app.domain.model.chat;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Member_MembersInjector implements MembersInjector<Member> {
    private final Provider<SharedPreferences> preferencesProvider;

    public Member_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<Member> create(Provider<SharedPreferences> preferencesProvider) {
        return new Member_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(Member instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(Member instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
