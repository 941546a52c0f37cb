package com.torlano.instisuite.Models;

/**
 * One subject's marks inside a mark list or rank list row; the same keys as AddMarksMark_Model.
 */
public class ML_Subjects_Model extends AddMarksMark_Model {
}
