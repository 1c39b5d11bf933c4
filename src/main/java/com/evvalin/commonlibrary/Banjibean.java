package com.evvalin.commonlibrary;

import java.util.List;

import lombok.Data;

/**
 * The classes of a school.
 */
@Data
public class Banjibean {
    private List<DataDTO> data;

    /** One class: its id and name, e.g. "三年级1班". */
    @Data
    public static class DataDTO {
        private int id;
        private String className;
    }
}
