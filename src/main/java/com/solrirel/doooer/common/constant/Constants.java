package com.solrirel.doooer.common.constant;

public class Constants {

    /**
     * States of a user as the server sends them.
     */
    public static class UserState {

        /**
         * Whether the user's identity is confirmed: 1 yes.
         */
        public static class AuthState {

            public static boolean isAuth(Integer isAuth) {
                return isAuth != null && isAuth.intValue() == 1;
            }
        }

        /**
         * Whether the user can be found by others: 1 yes.
         */
        public static class PublicState {

            public static boolean isPublic(Integer isPublic) {
                return isPublic != null && isPublic.intValue() == 1;
            }
        }
    }
}
