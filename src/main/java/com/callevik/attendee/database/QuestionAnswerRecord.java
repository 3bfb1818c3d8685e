/*
 * ORMLite table row for one answered question, tying the question id and the question and answer
 * texts to an order and a person. Column names are exposed as constants so other code can name the
 * columns.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A question, answer, and related information (like orderId, personId, etc.)
 */
@DatabaseTable(tableName = QuestionAnswerRecord.TABLE_NAME)
public class QuestionAnswerRecord {

    /**
     * Table and column names used by the annotations below; the key column is named _id.
     */
    public static final String TABLE_NAME = "QuestionAnswers";

    public static final String _ID_FIELD_FIELD = "_id";
    public static final String ORDER_ID_FIELD = "OrderId";
    public static final String PERSON_ID_FIELD = "PersonId";
    public static final String QUESTION_ID_FIELD = "QuestionId";
    public static final String QUESTION_FIELD = "Question";
    public static final String ANSWER_FIELD = "Answer";

    /**
     * Integer key generated by the database on insert; order, person and question ids are plain
     * columns with no uniqueness rule.
     */
    @DatabaseField(columnName = QuestionAnswerRecord._ID_FIELD_FIELD, generatedId = true)
    public int id;
    @DatabaseField(columnName = QuestionAnswerRecord.ORDER_ID_FIELD)
    public String orderId;
    @DatabaseField(columnName = QuestionAnswerRecord.PERSON_ID_FIELD)
    public String personId;
    @DatabaseField(columnName = QuestionAnswerRecord.QUESTION_ID_FIELD)
    public String questionId;
    /**
     * LONG_STRING lets question and answer text exceed ORMLite's default string column size.
     */
    @DatabaseField(columnName = QuestionAnswerRecord.QUESTION_FIELD, dataType = DataType.LONG_STRING)
    public String question;
    @DatabaseField(columnName = QuestionAnswerRecord.ANSWER_FIELD, dataType = DataType.LONG_STRING)
    public String answer;

    public static Dao<QuestionAnswerRecord, String> getDao(Context context) {
        DatabaseHelper helper = DatabaseHelper.withContext(context);
        return helper.getCustomDao(QuestionAnswerRecord.class, context);
    }
}
