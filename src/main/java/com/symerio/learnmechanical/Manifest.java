/*
 * Defines the app's C2D_MESSAGE permission name by appending that suffix to a fixed package-style
 * prefix.
 */
package com.symerio.learnmechanical;

public final class Manifest {
    public static final class permission {

        private static final String APP_PERMISSION_PREFIX = "com.learn_basic_mechanicalengineering.mechanical_question_answer.important_mechanicalengg_qa.permission.";

        public static final String C2D_MESSAGE = APP_PERMISSION_PREFIX
                + "C2D_MESSAGE";
    }


}
