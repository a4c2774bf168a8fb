package com.example.meiyue.account;

/** The seeded user that the login screens' tests type in: its phone and password. */
final class PasswordLogin {
    static final String PHONE = "13900000501";
    static final String PASSWORD = "abc12345";

    private PasswordLogin() {
    }
}
