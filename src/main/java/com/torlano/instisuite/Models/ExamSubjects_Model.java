package com.torlano.instisuite.Models;

/**
 * Response type of an APIInterface call that no screen makes yet.
 */
public class ExamSubjects_Model {
}
