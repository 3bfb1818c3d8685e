/*
 * Holds one organizer's event listing as it is fetched: the organizer id, whether past or upcoming
 * events are wanted, the events gathered so far, the paging state and a result status.
 */
package com.callevik.attendee.database;

import com.callevik.ngapi.ResultStatus;

import java.util.ArrayList;
import java.util.List;

public class EventsByOrganizer
{

	protected List<NewEventDetails> events;
	protected ResultStatus          status;
	protected Pagination            pagination;
	protected String                organizerId;
	protected boolean               pastEvents;

	/**
	 * Leaves every field unset, including the events list, so addEvents needs the two-argument
	 * constructor.
	 */
	public EventsByOrganizer()
	{
	}

	public EventsByOrganizer(final String organizerId, final boolean pastEvents)
	{
		this.organizerId = organizerId;
		this.pastEvents = pastEvents;
		this.events = new ArrayList<>();
		// Starts as empty; callers set a new status once a result arrives.
		this.status = ResultStatus.EMPTY_DATASET;
	}

	public String getOrganizerId()
	{
		return organizerId;
	}

	public boolean isPastEvents()
	{
		return pastEvents;
	}

	public Pagination getPagination()
	{
		return pagination;
	}

	public void setPagination(Pagination pagination)
	{
		this.pagination = pagination;
	}

	public List<NewEventDetails> getEvents()
	{
		return events;
	}

	/**
	 * Appends rather than replaces, so successive pages accumulate.
	 */
	public void addEvents(List<NewEventDetails> events)
	{
		this.events.addAll(events);
	}

	public void setStatus(ResultStatus status)
	{
		this.status = status;
	}

	public ResultStatus getStatus()
	{
		return status;
	}
}
