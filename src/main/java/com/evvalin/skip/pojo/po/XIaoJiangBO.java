package com.evvalin.skip.pojo.po;

import lombok.Data;

/**
 * The user's general training information.
 */
@Data
public class XIaoJiangBO {
}
