/*
 * ORMLite row recording a user's enrollment in one experiment: the experiment, the variant if any,
 * and whether the user is enrolled. Experiment and variant are stored by enum name. The experiment
 * column is unique, so the table holds at most one row per experiment.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

@DatabaseTable(daoClass = CallevikDao.class)
public class JanusEnrollment
{
    /**
     * A stored name that matches no Experiment constant is read back as UNKNOWN instead of
     * failing.
     */
    @DatabaseField(canBeNull = false, unique = true, dataType = DataType.ENUM_STRING, columnName = "experiment_name", unknownEnumName = "UNKNOWN")
    @NonNull
    Experiment mExperiment;

    @DatabaseField(canBeNull = true, dataType = DataType.ENUM_STRING, columnName = "variant")
    @Nullable
    Variant mVariant;

    @DatabaseField(columnName = "is_enrolled")
    boolean mEnrolled;

    public JanusEnrollment()
    {
    }

    /**
     * Names are upper-cased with Locale.US so results don't depend on the device locale. An
     * unknown experiment name throws IllegalArgumentException, but an unknown variant becomes
     * null: "b" gives B and "bb" gives null.
     */
    public JanusEnrollment(@NonNull String experiment, @Nullable String variant, boolean enrolled)
    throws IllegalArgumentException
    {
        mExperiment = Experiment.valueOf(experiment.toUpperCase(Locale.US));
        if (variant == null)
        {
            mVariant = null;
        } else
        {
            try
            {
                mVariant = Variant.valueOf(variant.toUpperCase(Locale.US));
            }
            catch (IllegalArgumentException e)
            {
                mVariant = null;
            }
        }
        mEnrolled = enrolled;
    }

    @NonNull
    public Experiment getExperiment() { return mExperiment; }

    @Nullable
    public Variant getVariant() { return mVariant; }

    public boolean isEnrolled() { return mEnrolled; }

    public enum Variant
    {
        A,
        B,
        C,
        D,
        E,
        F,
        G,
        H,
        I,
        J,
        K,
        L,
        M,
        N,
        O,
        P,
        Q,
        R,
        S,
        T,
        U,
        V,
        W,
        X,
        Y,
        Z,
        NOT_ENROLLED;
    }

    public enum Experiment
    {
        EXP_EB_25328_ANDROID_RALLY_TEST(2),
        UNKNOWN(0);

        /**
         * Set per constant through the constructor; UNKNOWN's is 0.
         */
        public int variants;

        Experiment(int variants) { this.variants = variants; }
    }
}
