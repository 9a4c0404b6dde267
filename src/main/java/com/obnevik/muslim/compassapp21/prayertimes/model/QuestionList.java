/*
 * Holds one page of questions with a total count and a hasNext flag, and can be passed through an
 * Android Parcel. Gson fills the fields from the JSON keys "count", "questions" and "hasNext". The
 * parcel constructor must read the values in exactly the order writeToParcel writes them: count,
 * then questions, then hasNext.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionList implements Parcelable
{

    /**
     * Required by Parcelable; Android calls it to rebuild instances and arrays of this class from
     * a Parcel.
     */
    public static final Creator<QuestionList> CREATOR = new Creator<QuestionList>() {
        @Override
        public QuestionList createFromParcel(Parcel in) {
            return new QuestionList(in);
        }

        @Override
        public QuestionList[] newArray(int size) {
            return new QuestionList[size];
        }
    };
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;
    @SerializedName("hasNext")
    @Expose
    private Boolean hasNext;

    public QuestionList() {
    }

    public QuestionList(Parcel in) {
        // readValue returns null for a count that was null when written, so the boxed types keep
        // missing values missing.
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is always created, so a null questions list that was written to the parcel
        // comes back as an empty list.
        questions = new ArrayList<>();
        in.readList(questions, Question.class.getClassLoader());
        hasNext = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay count, questions, hasNext to match the Parcel constructor; writeValue
        // stores nulls safely for the boxed fields.
        dest.writeValue(count);
        dest.writeList(questions);
        dest.writeValue(hasNext);
    }
}
