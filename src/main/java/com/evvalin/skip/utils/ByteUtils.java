/*
 * Converts between byte arrays and int values in three forms: four-byte little-endian, four-byte
 * big-endian and a base-255 digit form. Each byte is masked with 0xff, so it counts as an unsigned
 * value from 0 to 255.
 */
package com.evvalin.skip.utils;

public class ByteUtils {




            /**
             * Reads bytes n to n+3 with bytes[n] as the lowest byte; {1,0,0,0} at n=0 gives 1.
             */
            public static int bytesToInt(byte[] bytes,int n) {
                int firstInt = bytes[n]&0xff;
                int secondInt = (bytes[n+1]&0xff)<<8;
                int thirdInt = (bytes[n+2]&0xff)<<16;
                int fourthInt = (bytes[n+3]&0xff)<<24;
                return  firstInt | secondInt | thirdInt | fourthInt;
            }

            /**
             * Reads the same four bytes with bytes[n] as the highest; {0,0,0,1} at n=0 gives 1.
             */
            public static int bytesToInt2(byte[] bytes,int n) {
                int firstInt = (bytes[n]&0xff)<<24;
                int secondInt = (bytes[n+1]&0xff)<<16;
                int thirdInt = (bytes[n+2]&0xff)<<8;
                int fourthInt = bytes[n+3]&0xff;
                return  firstInt | secondInt | thirdInt | fourthInt;

            }

            /**
             * Fills base-255 digits from the last slot backward, so the last byte is the lowest
             * digit; value 256 with n=2 gives {1,1}.
             */
            public static byte[] intToBytes(int value ,int n) {
                byte[] src = new byte[n];
                for (int i = src.length-1; i >= 0; i--) {
                    src[i] = (byte) (value % 255);
                    value /= 255;
                }
                return src;
            }


            /**
             * 按 255 进制将byte数组转为int（与 intToBytes 对应）
             * 数组最后一位为最低位
             * @param bytes
             * @return
             */
            public static int bytesToInt(byte[] bytes) {
                int result = 0;
                for (int i = bytes.length - 1; i >= 0; i--) {
                    // Math.pow returns a double, so each term is added in double and narrowed back
                    // by the compound assignment; {1,1} gives 255+1 = 256.
                    result += (bytes[i] & 0xff) * Math.pow(255, bytes.length - i - 1);
                }
                return result;
            }


            /**
             * 利用byte数组转成int
             * @param b 4个字节
             * @return 一个int值
             */
            public static int byte2Int(byte[] b){
                int intValue = 0;
                for (int i = 0; i < b.length; i++) {
                    // Byte i is shifted left by 8*(3-i), so b[0] is the highest of four bytes;
                    // {0,0,1,0} gives 256.
                    intValue += (b[i] & 0xFF) << (8 * (3 - i));
                }
                return intValue;
            }



}
