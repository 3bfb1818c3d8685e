package com.callevik.attendee.database;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.receivers.JanusEventsReceiver;
import com.callevik.attendee.utils.DebugUtils;
import com.callevik.utilities.ELog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Storage for experiment enrollments and the queue of pending experiment events.
 */
public class JanusHelper
{
	protected static final transient String TAG = JanusHelper.class.getSimpleName();

	/**
	 * Gets all of the current experiment enrollments.
	 */
	public static List<JanusEnrollment> getEnrollments(Context context)
	{
		final CallevikDao<JanusEnrollment> dao = enrollmentDao(context);
		List<JanusEnrollment> enrollments;
		try
		{
			enrollments = dao.queryForAll();
		}
		catch (SQLException e)
		{
			ELog.e(TAG, "error getting enrollments", e);
			enrollments = new ArrayList<>(0);
		}
		return enrollments;
	}

	/**
	 * Gets all of the events that haven't been pushed to Janus yet.
	 */
	public static List<JanusEvent> getPendingEvents(Context context)
	{
		final CallevikDao<JanusEvent> dao = eventDao(context);
		List<JanusEvent> pending;
		try
		{
			// Ordered by generated id, so events come back in the order they were recorded.
			pending = dao.queryBuilder().orderBy("_id", true).query();
		}
		catch (SQLException e)
		{
			ELog.e(TAG, "error getting pending events", e);
			pending = new ArrayList<>(0);
		}
		return pending;
	}

	/**
	 * Deletes the given pending events from the database. Call this if we're sure those events have
	 * been pushed to the server; events recorded since they were read stay pending.
	 */
	public static void clearPendingEvents(Context context, List<JanusEvent> events)
	{
		final CallevikDao<JanusEvent> dao = eventDao(context);
		try
		{
			dao.delete(events);
		}
		catch (SQLException e)
		{
			ELog.e(TAG, "error deleting pending events", e);
		}
	}

	/**
	 * Records that this user has reached the specified checkpoint in the app.
	 *
	 * @param context The context to use.
	 * @param name The name of the checkpoint. The name must start with 'android_'.
	 * @param unconditional True if this checkpoint event should be sent even if the user is not enrolled in any experiments.
	 */
	public static void recordCheckpoint(Context context, String name, boolean unconditional)
	{
		// make sure the event name is valid
		ELog.i(TAG, "record checkpoint: " + name);
		// Enforced before storing; a bad name throws and nothing is queued. A null name throws
		// NullPointerException.
		if (!name.startsWith("android_"))
		{
			throw new RuntimeException("Checkpoint names must start with 'android_'");
		}
		try
		{
			eventDao(context).create(
					new JanusEvent(JanusEvent.EventType.CHECKPOINT, name, unconditional));
		}
		catch (SQLException e)
		{
			ELog.e(TAG, "failed to record checkpoint", e);
		}
		// Runs even if the insert failed.
		JanusEventsReceiver.schedulePush(context);
	}

	/**
	 * Records an exposure to a given experiment.
	 * <p>
	 * Exposure events are recorded when the user does something in the application that falls within the scope of
	 * an given experiment (e.g. starting the main activity of the app in an experiment associated with that activity).
	 *
	 * @param context The context to use.
	 * @param experiment The name of the experiment to expose.
	 */
	public static void recordExposure(Context context, JanusEnrollment.Experiment experiment)
	{
		// When a debug override is active, no exposure is recorded or pushed.
		final JanusEnrollment.Variant override = DebugUtils.janusOverride(context, experiment);
		if (override != null)
		{
			ELog.i(TAG, "record exposure: " + experiment + " skipped! (overridden)");
		} else {
			ELog.i(TAG, "record exposure: " + experiment);
			try
			{
				// The stored name is the enum constant lower-cased.
				eventDao(context).create(
						new JanusEvent(
								JanusEvent.EventType.EXPOSURE,
								experiment.toString().toLowerCase(Locale.US),
								false));
			}
			catch (SQLException e)
			{
				ELog.e(TAG, "failed to record exposure", e);
			}
			JanusEventsReceiver.schedulePush(context);
		}
	}

	/**
	 * Updates the current collection of enrollments.
	 *
	 * @param enrollments The enrollments to store;
	 */
	public static void updateEnrollments(Context context, final List<JanusEnrollment> enrollments)
	{
		final CallevikDao<JanusEnrollment> dao = enrollmentDao(context);
		try
		{
			// The delete and the inserts run as one batch so stored enrollments are replaced as a
			// whole. A failure partway is logged and not rethrown.
			dao.callBatchTasks(new Callable<Object>()
			{
				@Override
				public Object call() throws Exception
				{
					dao.deleteBuilder().delete();
					for (JanusEnrollment enrollment : enrollments)
					{
						if (enrollment.isEnrolled())
						{
							ELog.i(TAG, "Experiment " + enrollment.getExperiment() + " is in variant " + enrollment.getVariant());
						}
						else
						{
							ELog.i(TAG, "Experiment " + enrollment.getExperiment() + " is not enrolled");
						}
						dao.create(enrollment);
					}
					return null;
				}
			});
		}
		catch (SQLException e)
		{
			ELog.e(TAG, "error storing enrollments", e);
		}
	}

	/**
	 * Gets the variant the user is enrolled in for a particular experiment.
	 *
	 * @param context The context to use.
	 * @param experiment The experiment to check.
	 * @param respectOverride Whether this experiment should respect variant overrides.
	 * @return The variant the user is enrolled in.
	 */
	@NonNull
	public static JanusEnrollment.Variant variantFor(Context context, JanusEnrollment.Experiment experiment, boolean respectOverride)
	{
		// look for a debug override
		if (respectOverride)
		{
			final JanusEnrollment.Variant override = DebugUtils.janusOverride(context, experiment);
			if (override != null)
			{
				return override;
			}
		}

		// get the enrollment for this experiment (if any)
		final CallevikDao<JanusEnrollment> dao = enrollmentDao(context);
		try
		{
			// The unique experiment column allows at most one row, so only the first is read.
			final List<JanusEnrollment> enrollments = dao.queryForEq("experiment_name", experiment);
			if (!enrollments.isEmpty())
			{
				JanusEnrollment enrollment = enrollments.get(0);
				// A stored null variant is treated the same as no enrollment.
				if (enrollment.getVariant() != null)
				{
					return enrollment.getVariant();
				}
			}
		}
		catch (SQLException e)
		{
			ELog.e(TAG, "error getting experiment", e);
		}

		// we didn't find an enrollment
		return JanusEnrollment.Variant.NOT_ENROLLED;
	}

	private static CallevikDao<JanusEvent> eventDao(Context context)
	{
		return DatabaseHelper.withContext(context).getCustomDao(JanusEvent.class, context);
	}

	private static CallevikDao<JanusEnrollment> enrollmentDao(Context context)
	{
		return DatabaseHelper.withContext(context).getCustomDao(JanusEnrollment.class, context);
	}
}
