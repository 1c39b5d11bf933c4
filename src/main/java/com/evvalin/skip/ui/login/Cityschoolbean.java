package com.evvalin.skip.ui.login;

import java.util.List;

import lombok.Data;

/**
 * Provinces with their cities, districts and schools, as the school picker receives them.
 */
@Data
public class Cityschoolbean {
    private List<DataDTO> data;

    /** A province, under its initial. */
    @Data
    public static class DataDTO {
        private String initials;
        private String name;
        private List<ListDTO> list;

        /** A city, district or school; a school's code is its id. */
        @Data
        public static class ListDTO {
            private String initials;
            private String name;
            private String code;
            private List<ListDTO> list;
        }
    }
}
