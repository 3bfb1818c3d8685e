/*
 * Holds one page of results with the Pagination that came with them. The constructor stores both
 * through the public setters, and either one can be replaced later because the fields are mutable.
 */
package com.callevik.shared.api.transport;

import com.callevik.android.features.search.data.datasource.dto.Pagination;

import java.util.List;

public class PageResponse<E> {

  public PageResponse(Pagination pagination, List<E> results){
    setContent(results);
    setPagination(pagination);
  }

  private List<E> mContent;

  private Pagination mPagination;

  public Pagination getPagination() {
    return mPagination;
  }

  public void setPagination(Pagination pagination) {
    this.mPagination = pagination;
  }

  public List<E> getContent() {
    return mContent;
  }

  public void setContent(List<E> elements) {
    this.mContent = elements;
  }
}
